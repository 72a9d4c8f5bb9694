package app.model;

/**
 * A display name paired with an int resource id. Both fields are package-visible as well as
 * exposed through the accessors.
 */
public class NamedResource {
    String name;
    int resourcesId;

    public NamedResource(String name, int resourcesId) {
        this.name = name;
        this.resourcesId = resourcesId;
    }

    public String getName() {
        return name;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }
}

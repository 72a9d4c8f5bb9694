/*
 * Holds one cart line as a selected flag, a quantity and a price, read and replaced through plain
 * accessors.
 */
package app.model;

public class CartItem {
    private boolean selected; //是否选中
    private int num = 1; //购买数量
    private String price;

    /**
     * Only the price is given; quantity starts at 1 and the flag at false.
     */
    public CartItem(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package app.model;

/**
 * Model with no fields, for responses whose body content is ignored.
 */
public class EmptyModel2 {
    //空Model, 没有任何属性
}

package app.model;

/**
 * 用于占位
 * 空model
 */

public class EmptyModel {
}

package model;

/**
 * The old or new time range that ChangeListener reports; it only passes it on.
 */
public class TimeRange {
}

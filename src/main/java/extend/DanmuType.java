/*
 * Empty class with no fields or methods.
 */
package extend;

public class DanmuType {
}

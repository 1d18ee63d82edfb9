/*
 * Interface with no methods; DanmuManager implements it.
 */
package extend;

public interface IDanmuController {
}

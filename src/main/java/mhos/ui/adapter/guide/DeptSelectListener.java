package mhos.ui.adapter.guide;

/**
 * Declares no methods; it only marks whether a listener was set on the adapters.
 */
public interface DeptSelectListener {
}

package com.dalvano.nest_tree.lib_net.impl;

/**
 * Marker for the views that presenters talk to; each screen's own view interface extends it.
 */
public interface IBaseView {
}

package com.app.mobile1;

/**
 * A view factory that a skin plugin supplies; SkinManager2 keeps these apart from the others.
 */
public interface PluginViewFactory extends ViewFactory {
}

package com.app.mobile1;

/**
 * Subclasses put their data fetching in loadData. This class never calls it.
 */
public abstract class BasePage extends BaseFragment6 {
    public abstract void loadData();
}

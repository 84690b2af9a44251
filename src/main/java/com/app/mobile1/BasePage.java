package com.app.mobile1;

/**
 * Subclasses put their data fetching in loadData. This class never calls it. A page in a pager
 * hears when it is shown and hidden through onPageVisible and onPageInvisible.
 */
public abstract class BasePage extends BaseFragment6 {
    public abstract void loadData();

    public void onPageVisible() {
    }

    public void onPageInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager sets the hint before the page has its views; only a built page hears it.
        if (!isViewCreated()) {
            return;
        }
        if (isVisibleToUser) {
            onPageVisible();
        } else {
            onPageInvisible();
        }
    }
}

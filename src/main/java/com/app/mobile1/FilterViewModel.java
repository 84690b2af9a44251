/*
 * Keeps filter choices (sport, status and date type plus a search keyword), set through with*
 * methods that return this for chaining. loadFilterConfigs maps the current sport type through
 * toFilterType, asks IndexRepository for the filter configurations, and publishes either the list
 * or the failure code and message into filterConfigs, tagged with the caller's extra value.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.FilterConfig;

import java.util.List;

public class FilterViewModel extends BaseViewModel {

    public StatefulLiveData<List<FilterConfig>> filterConfigs = new StatefulLiveData<>();

    public IndexRepository repository = new IndexRepository();
    public int sportType;
    public int statusType;
    public int dateType;
    public String searchKeyword;

    public FilterViewModel(@NonNull Application application) {
        super(application);
    }

    public int getDateType() {
        return dateType;
    }

    /**
     * Maps sport type 2 to filter type 3 and 3 to 6; any other value, such as 0 or 1, passes
     * through unchanged.
     */
    public final int toFilterType() {
        int type = getSportType();
        if (type == 2) {
            return 3;
        } else if (type == 3) {
            return 6;
        }
        return type;
    }

    /**
     * extra goes unchanged into both the success and the failure update, so an observer can tell
     * which call a result answers.
     */
    public void loadFilterConfigs(int extra) {
        addDisposable(repository.getFilterConfigs(toFilterType(), new ResultCallback5<List<FilterConfig>>(this) {
            @Override
            public void onSuccess(List<FilterConfig> value) {
                filterConfigs.setItemWithExtra(value, extra);
            }

            @Override
            public void onFailed(int code, String message) {
                filterConfigs.setStatusWithExtra(code, message, extra);
            }
        }));
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public FilterViewModel withSportType(int sportType) {
        this.sportType = sportType;
        return this;
    }

    public FilterViewModel withStatusType(int statusType) {
        this.statusType = statusType;
        return this;
    }

    public FilterViewModel withDateType(int dateType) {
        this.dateType = dateType;
        return this;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatusType() {
        return statusType;
    }
}

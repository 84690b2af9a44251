/*
 * Fetches a space analysis and a material trend, publishing each result wrapped in a Resource
 * through its own LiveData. Trend entries are tallied into win, stop and lose counts and turned
 * into a three-part colored summary. A missing or empty trend result and a failure both publish a
 * summary of all zeros rather than an error.
 */
package com.app.mobile1;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialTrend;
import com.fennevo.mobile.kqd2.model.entity.SpaceAnalysisBean;

import java.util.List;

public class SpaceAnalysisViewModel extends BaseViewModel {

  public MutableLiveData<Resource<SpaceAnalysisBean>> spaceAnalysisResult = new MutableLiveData<>();
  public MutableLiveData<Resource<SpannableStringBuilder>> summaryText = new MutableLiveData<>();

  public ProphecyApi dataRepository;

  public SpaceAnalysisViewModel(@NonNull Application application) {
    super(application);
    dataRepository = new ProphecyApi();
  }

  public void loadSpaceAnalysis(String from, String uid) {
    addDisposable(dataRepository.querySpaceAnalysis(from, uid, new ResultCallback11<SpaceAnalysisBean>() {
      @Override
      public void onSuccess(SpaceAnalysisBean result) {
	if (result != null) {
	  Resource<SpaceAnalysisBean> data = new Resource<>();
	  data.setData(result);
	  spaceAnalysisResult.setValue(data);
	} else {
	  // A null result is routed through onFailed, so observers receive an error Resource instead
	  // of a null value.
	  onFailed(-1, "");
	}
      }

      @Override
      public void onFailed(int code, String message) {
	Resource<SpaceAnalysisBean> data = new Resource<>();
	// The recorded code is -1 whatever code arrives; only the message is kept.
	data.setError(-1, message);
	spaceAnalysisResult.setValue(data);
      }
    }));
  }

  public void loadMaterialTrend(String from) {
    addDisposable(dataRepository.queryTrend(from, new ResultCallback11<List<MaterialTrend>>() {
      @Override
      public void onSuccess(List<MaterialTrend> result) {
	if (result != null && !result.isEmpty()) {
	  int winCount = 0;
	  int stopCount = 0;
	  int loseCount = 0;
	  for (MaterialTrend item : result) {
	    if (item == null) {
	      continue;
	    }
	    // Groups: 1 or 2 count as win, 5 as stop, and 3, 4 or 7 as lose; anything else, including
	    // -1, is counted nowhere. Example: results 1, 5, 7 and 6 give one each for win, stop and
	    // lose.
	    int state = NumberUtils.parseInt(item. getProphecyResult(), -1);
	    if (state == 1 || state == 2) {
	      winCount++;
	      continue;
	    }
	    if (state == 5) {
	      stopCount++;
	      continue;
	    }
	    if (state == 3 || state == 4 || state == 7) {
	      loseCount++;
	    }
	  }

	  Resource<SpannableStringBuilder> data = new Resource<>();
	  data.setData(buildSummary(formatCount(winCount),
	      formatCount(stopCount), formatCount(loseCount)));

	  summaryText.setValue(data);
	} else {
	  onFailed(-1, "");
	}
      }

      @Override
      public void onFailed(int code, String message) {
	Resource<SpannableStringBuilder> data = new Resource<>();
	// buildSummary turns empty strings into "0", so a failure shows zero in all three places.
	data.setData(buildSummary("", "", ""));
	summaryText.setValue(data);
      }
    }));
  }

  public final String formatCount(int count) {
    // Zero yields an empty string, which buildSummary turns back into "0".
    if (count > 0) {
      return count + "";
    }
    return "";
  }

  public SpannableStringBuilder buildSummary(String winText,
      String stopText, String loseText) {
    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
    // Empty inputs become "0". The parts are appended as win, stop, then lose, each colored and
    // separated by three spaces.
    String win_count = TextUtils.isEmpty(winText) ? "0" : winText;
    String lose_count = TextUtils.isEmpty(loseText) ? "0" : loseText;
    String stop_count = TextUtils.isEmpty(stopText) ? "0" : stopText;

    spannableBuilder.append(SpanUtils2.colorText(win_count + StringConstants.winSuffix, Color.parseColor("#e82d2d")));

    spannableBuilder.append("   ");
    spannableBuilder.append(SpanUtils2.colorText(stop_count + StringConstants.stopSuffix, Color.parseColor("#9BBDA5")));

    spannableBuilder.append("   ");
    spannableBuilder.append(SpanUtils2.colorText(lose_count + StringConstants.loseSuffix, Color.parseColor("#43d06b")));

    return spannableBuilder;
  }
}

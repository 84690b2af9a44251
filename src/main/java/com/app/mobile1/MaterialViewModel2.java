/*
 * Loads material lists for the params held in materialParams and reports whether a match has odds.
 * loadData uses the anchor query when the type is 1 and the general list otherwise. Each request's
 * Disposable goes through addDisposable. setMaterialParams keeps a previous anchorUserId when the
 * new params lack one.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd2.model.entity.BeforePublishDetailBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.OddInfoBean;

import java.util.List;
import java.util.Map;

public class MaterialViewModel2 extends BaseViewModel2<MaterialData> {

  public ResultLiveData<Boolean> hasOddsLiveData = new ResultLiveData<>();

  public ProphecyApi dataRepository;

  public MaterialParams materialParams;

  public MaterialViewModel2(@NonNull Application application) {
    super(application);
    dataRepository = new ProphecyApi();
  }

  @Override
  public void loadData() {
    Disposable disposable;
    Map<String, String> params = getRequestParams();
    // Both branches send matchId; only type 1 also sends anchorUserId. getMaterialParams creates
    // empty params when none are set, so this has params to read even before setMaterialParams.
    if (getMaterialParams().getType() == 1) {
      params.put("matchId", MsgContentCodec.asString(getMaterialParams().getMatchId()));
      params.put("anchorUserId", getMaterialParams().getAnchorUserId());
      disposable = dataRepository.queryAnchorProphecies(params, getCallback());
    } else {
      params.put("matchId", MsgContentCodec.asString(getMaterialParams().getMatchId()));
      disposable = dataRepository.queryProphecyList(params, getCallback());
    }

    addDisposable(disposable);
  }

  public void loadPublishDetail(String matchId) {
    // 加载赛事赔率信息
    addDisposable(dataRepository.queryBeforePublishDetail(matchId, new ResultCallback11<BeforePublishDetailBean>() {
      @Override
      public void onSuccess(BeforePublishDetailBean result) {
        if (result != null) {
          List<OddInfoBean> ods = result.getOds();
          // Only a non-empty odds list posts true, along with the match time, or an empty string
          // when the match is missing. No odds and onFailed both post nothing.
          if (ods != null && !ods.isEmpty()) {
            //有赔率
            String matchTime = result.getMatch() != null ? result.getMatch().getMatchTime() : "";
            hasOddsLiveData.setItemWithExtra(true, matchTime);
          }
        }
      }

      @Override
      public void onFailed(int code, String message) {

      }
    }));
  }

  public MaterialParams getMaterialParams() {
    if (materialParams == null) {
      materialParams = new MaterialParams();
    }
    return materialParams;
  }

  public void setMaterialParams(MaterialParams data) {
    if(data == null){
      data = new MaterialParams();
    }

    // 新参数缺少 anchorUserId 时沿用之前的值
    if(materialParams != null){
      // Example: with an old anchorUserId of "42", new params with an empty one end up carrying
      // "42". A non-empty new value replaces it.
      if(StringUtils4.isEmpty(data.getAnchorUserId()) &&
	  !StringUtils4.isEmpty(materialParams.getAnchorUserId())){
	data.setAnchorUserId(materialParams.getAnchorUserId());
      }
    }

    materialParams = data;
  }
}

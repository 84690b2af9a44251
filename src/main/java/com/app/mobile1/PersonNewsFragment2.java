/*
 * Shows a person's news items in a pull-to-refresh RecyclerView, grouped under date title rows,
 * with inline video playback. NewsViewModel loads the data. Results on listLiveData replace the
 * list, results on moreListLiveData append to it, and each non-null list result posts a Count to a
 * channel keyed by the parent's hash. Deleting an item calls the server, then finds the item's
 * positions with findItemPosition and removes them on the main thread. The date title is dropped
 * once no other item of that date is left. LiveEventBus events remove or reload rows, bump comment
 * counts and mark likes, and disposables holds these subscriptions until onDestroy.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.community.bean.InfoPlayInfo;
import com.fennevo.mobile.micro_video.bean.Count;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonNewsFragment2 extends BaseFragment6 {

    public NewsListAdapter2 newsAdapter;

    public NewsViewModel viewModel;

    public SmartRefreshLayout refreshLayout;

    public PlaceholderView placeholderView;
    public RecyclerView recyclerView;
    /**
     * Replaced from the arguments in initArguments and then passed to the adapter in initView.
     */
    public String personId="";
    /**
     * Passed to viewModel.setRefreshing in initArguments.
     */
    public boolean indexMode=false;
    /**
     * Each key is read back in initArguments. The parent hash becomes parentHash, which names the
     * Count channel that onListResult posts to.
     */
    public static PersonNewsFragment2 newInstance(String personId,boolean isIndex ,int index,int hashCode){
        PersonNewsFragment2 fragment=new PersonNewsFragment2();
        Bundle args=new Bundle();
        args.putString("personId",personId);
        args.putBoolean("isIndex",isIndex);
        args.putInt("index",index);
        args.putInt("parentHashCode",hashCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onRefresh() {
       viewModel.refresh();
    }

    @Override
    public void onLoadMore() {

    // Load-more reuses loadData, the same call used by initData and error retry; pull-down uses
    // refresh instead.
    viewModel.loadData();
    }

    @Override public void setupListeners() {

        // disposables is created here, so the delete flow and the remove and collect events can
        // only add subscriptions after this method has run.
        disposables=new CompositeDisposable();
        // The observers use viewModel from initArguments. The listeners below use newsAdapter and
        // loadingDialog from initView, so both of those must have run first.
        observeViewModel();

        setupErrorRetry();

        newsAdapter.setOnPlayItemChildClickListener(new NewsListAdapter2.OnPlayItemChildClickListener() {
            @Override public void onPlayItemChildClick(int position) {
                // Play clicks that arrive before initData creates videoPlayer are dropped.
                if(videoPlayer!=null){
                    videoPlayer.play(position);
                }
            }
        });
        newsAdapter.setOnItemDeleteListener(new NewsListAdapter2.OnItemDeleteListener() {
            @Override public void onItemDelete(final InfoNews data) {
                // The dialog is shown only when the host is a BaseActivity; both callbacks below
                // dismiss it on the same condition.
                if(getActivity() instanceof BaseActivity){
                    ((BaseActivity)getActivity()).showLoadingDialogMessage(ResourceUtils.getString(R.string.k2));
                }


                // The item's id is sent through viewModel.loadNews, and its String reply is parsed
                // in onSuccess.
                viewModel.loadNews(data.getId(), new HttpCallback<String>() {
                    @Override public void onFailed(int code, String msg) {

                        try {

                            // When the activity is finishing, the method returns without touching
                            // the dialog. Any exception in this block is printed and swallowed.
                            if(getActivity().isFinishing()||!(getActivity() instanceof BaseActivity)){
                                return;
                            }
                            ((BaseActivity)getActivity()).dismissLoading();
                            String showMsg=TextUtils.isEmpty(msg)?ResourceUtils.getString(R.string.kb):msg;
                            showTip(showMsg);

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override public void onSuccess(String data1) {

                        try {
                            // Only a JSON body with code 200 removes the row. Any other code goes
                            // to onFailed with the server's msg. An empty body or a parse failure
                            // goes to onFailed as -1 with an empty message.
                            if(!TextUtils.isEmpty(data1)){
                                JSONObject result = new JSONObject(data1);
                                int code= result.optInt("code");
                                if (200 == code) {

                                    if(getActivity().isFinishing()){
                                        return;

                                    }

                                    if(getActivity() instanceof BaseActivity){
                                        ((BaseActivity)getActivity()).dismissLoading();
                                    }
                                       // Each index the search emits goes to removeItemAt on the
                                       // main thread, and removeItemAt ignores the trailing -1.
                                       disposables.add(findItemPosition(data.getId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer2<Integer>() {
                                        @Override public void accept(Integer value) throws Exception {
                                            removeItemAt(value);
                                        }
                                    }));
                                }else{

                                    onFailed(code,result.optString("msg"));
                                }
                            }else{

                                onFailed(-1,"");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            onFailed(-1,"");
                        }

                    }
                });


            }
        });

        AdapterBinder.bind(newsAdapter,new BookRequestService(),loadingDialog);


        // Each observer is bound to this fragment's lifecycle, so events stop arriving once it is
        // destroyed.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String newsId) {

                removeItemByInfoId(newsId);
            }
        });
        LiveEventBus.get("KEY_INFO_COLLECT",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String newsId) {

                // Reloads the list from the view model when the collected id is handled.
                refreshAfterCollect(newsId);

            }
        });
        LiveEventBus.get("KEY_NEWS_COLLECTION",String.class).observe(this, new Observer<String>() {
            @Override public void onChanged(@Nullable String newsId) {
                // Adds one to the comment count of the matching row.
                incrementCommentCount(newsId);

            }
        });
        LiveEventBus.get("KEY_INFO_LIKE",String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String id) {
                markLiked(id);
            }
        });
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }



    public final void observeViewModel() {
        // Both observers are lifecycle-bound. The first result replaces the adapter data, and
        // later load-more results are appended to it.
        viewModel.listLiveData.observe(this, new Observer<Resource>() {
            @Override public void onChanged(@Nullable Resource sl) {
                onListResult(sl);
            }
        });
        viewModel.moreListLiveData.observe(this, new Observer<Resource>() {
            @Override public void onChanged(@Nullable Resource sl) {
                onLoadMoreResult(sl);
            }
        });
    }
    public final void setupErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // Retry shows the loading placeholder again and reruns the first-page load.
                showPlaceholderLoading();
                viewModel.loadData();
            }
        });
    }
    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args=getArguments();
        if(args!=null){
            this.personId=args.getString("personId");
            // The current false default is kept when the key is missing.
            indexMode=args.getBoolean("isIndex",indexMode);
            itemIndex=args.getInt("index");
            parentHash=args.getInt("parentHashCode");

        }

        // The view model is obtained here, so initArguments must precede observeViewModel,
        // initData and every callback that uses viewModel.
        viewModel=getViewModel(NewsViewModel.class);
        viewModel.setRefreshing(this.indexMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wk;
    }

    public LoadingDialog2 loadingDialog;
    @Override
    public void initView() {
        loadingDialog=new LoadingDialog2(getActivity());
        // This dialog is handed to AdapterBinder.bind in setupListeners.
        loadingDialog.setText("+1");
        loadingDialog.setTextColor(ColorUtils3.getInstance()
                .getColor(R.color.j87));
        placeholderView=findViewById(R.id.ce);
        refreshLayout=findViewById(R.id.cz);
        recyclerView =findViewById(R.id.st);
        initRefreshLayout();
        // Load-more stays off until onListResult finds rows and calls setLoadMoreEnabled(true).
        refreshLayout.setEnableLoadMore(false);

        newsAdapter =new NewsListAdapter2(getActivity(),new ArrayList<InfoNews>(),personId);
        recyclerView.setAdapter(newsAdapter);

        // Gives the list decoration a date label for each position, plus a freshly inflated view
        // showing that date. The size passed is 30 dp converted to pixels.
        ViewFinder2 gFinder=new ViewFinder2() {
            @Override public String getLabel(int position) {
                return newsAdapter.getData().get(position).getShowDate();
            }

            @Override public View findView(int position) {
                View v=getLayoutInflater().inflate(R.layout.u8,null,false);
                ((TextView)v.findViewById(R.id.gm)).setText(newsAdapter.getData().get(position).getShowDate());
                return v;
            }
        };

        RecyclerViewDecorations.applyGridLayout(recyclerView,DensityUtil2.dp2px(getContext(),30.0F),new LinearLayoutManager(getContext()), gFinder);

    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadData();
        // The player is created after the first load is started and is attached to the same
        // RecyclerView.
        videoPlayer=new VideoPlayerHelper( new InfoPlayInfo());
        videoPlayer.setup(getActivity(),
                recyclerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing cancels pending position searches and the removals queued for the main thread.
        if(disposables!=null){
            disposables.dispose();
        }
        if(videoPlayer!=null){
            videoPlayer.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses on onPause and whenever the fragment becomes invisible; nothing here
        // resumes it.
        updateVideoVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoVisibility( isVisibleToUser);
    }

    public final void updateVideoVisibility(boolean isVisibility) {
        // Only the false case acts: a visible fragment leaves the player as it is.
        if(videoPlayer!=null){
            if(!isVisibility){
              videoPlayer.pause();
            }
        }
    }
    /**
     * Read from the arguments and sent in the Count event, together with the view model's total.
     */
    public int itemIndex;
    public int parentHash;

    public CompositeDisposable disposables;

    // Emits the index of every item with the given id, last first, then -1.
    public final ApiObservable<Integer> findItemPosition(final String infoId){
      return  ApiObservable.create(new EmitterSubscriber<Integer>() {
            @Override public void subscribe(CancellableObserver<Integer> emitter) throws Exception {
                // With null or empty adapter data, the only value emitted is -1.
                Integer notFound = -1;
                if(newsAdapter!=null&&newsAdapter.getData()!=null&&newsAdapter.getData().size()>0){

                    List<InfoNews> dataList = newsAdapter.getData();

                    // Scanning from the end emits higher indexes first, so removing index 2 before
                    // index 0 leaves index 0 pointing at the same row. For ids [A, B, A] and id A,
                    // the values 2 and then 0 come before -1 is emitted.
                    for (int i = dataList.size() - 1; i >= 0; i--) {
                        InfoNews infoNews = dataList.get(i);
                        // infoId must be non-null whenever there is data, because equals is called
                        // on it.
                        if (infoId.equals(infoNews.getId())) {
                            emitter.onNext(i);
                        }
                    }
                    emitter.onNext(notFound);
                }
                emitter.onNext(notFound);
            }
        });
    }

    public final void removeItemAt(int position){
        List<InfoNews> dataList = newsAdapter.getData();
        // The -1 from findItemPosition, and any index no longer inside the list, return here with
        // no change.
        if(dataList==null||position<0||dataList.size()<=position){
            return;
        }
        InfoNews infoNews = dataList.get(position);
        String date = infoNews.getShowDate();
        int sameDateCount=0;
        // Counts the non-title rows that share this row's showDate, not counting the row itself.
        // For a title followed by two items of one date, removing either item gives 1, so the
        // title stays. Removing the last remaining item gives 0.
        for (int j = 0; j < dataList.size(); j++) {
            InfoNews infoNews1 = dataList.get(j);
            boolean isTitle = infoNews1.isTitle();
            if (infoNews1.getShowDate().equals(date)&& !isTitle) {
                if (j != position) {
                    sameDateCount++;
                }
            }
        }
        if (dataList.contains(infoNews)) {
            // The row is removed by object from the list that getData returns, and the adapter is
            // then notified of the whole change.
            dataList.remove(infoNews);
        }

        newsAdapter.notifyDataSetChanged();

        // The date title goes once no other item of that date is left.
        if (sameDateCount == 0)
        {
            for (int j = 0; j < dataList.size(); j++) {
                InfoNews infoNews1 = dataList.get(j);
                boolean isTitle = infoNews1.isTitle();
                if (infoNews1.getShowDate().equals(date) && isTitle) {
                    newsAdapter.remove(j);
                    newsAdapter.notifyItemChanged(j);

                }
            }
        }

        // Once no rows are left, the empty-list placeholder is shown.
        if (dataList.size() == 0) {
            showPlaceholderMessage(ResourceUtils.getString(R.string.iv));
        }
    }


    private void removeItemByInfoId(final String infoId){
      disposables.add(findItemPosition(infoId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer2<Integer>() {
            @Override public void accept(Integer value) throws Exception {
              removeItemAt(value);
            }
        }));
    }



    private void refreshAfterCollect(final String infoId){
       // A one-element array lets the anonymous consumer set the flag.
       final boolean[] loaded = {false};
       disposables.add(findItemPosition(infoId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer2<Integer>() {
            @Override public void accept(Integer value) throws Exception {

                // Only -1 triggers a reload. The flag limits each event to one loadData call,
                // since -1 can be emitted more than once.
                if(viewModel!=null&&value==-1&&!loaded[0]){
                    loaded[0]=true;
                    viewModel.loadData();
                }
            }
        }));
    }


    private void incrementCommentCount(String newsId){
        if(newsAdapter!=null&&newsAdapter.getData()!=null&&newsAdapter.getData().size()>0){

            List<InfoNews> dataList = newsAdapter.getData();
            int itemSize=dataList.size();
            // Only the first row with a matching id is updated; for example, a count of 4 becomes
            // 5. newsId must be non-null when there is data.
            for (int shadowGetter = 0;shadowGetter < itemSize; shadowGetter++) {
                InfoNews infoNews = dataList.get(shadowGetter);
                String id = infoNews.getId();

                int commentCount = infoNews.getCommentCount();
                if (newsId.equals(id)) {
                    commentCount++;
                    infoNews.setCommentCount(commentCount);
                    newsAdapter.notifyItemChanged(shadowGetter);
                    break;
                }
            }

        }


    }

    private void markLiked(String newsId){
        if(newsAdapter!=null&&newsAdapter.getData()!=null&&newsAdapter.getData().size()>0){

            List<InfoNews> dataList = newsAdapter.getData();
            int itemSize=dataList.size();
            for (int i = 0; i < itemSize; i++) {
                InfoNews infoNews = dataList.get(i);
                // Only the first matching row is marked as liked and redrawn.
                if (newsId.equals(infoNews.getId())) {
                    infoNews.setLike(true);
                    newsAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    private void onListResult(Resource sl) {
        // hideLoading runs even for a null result, so the spinners always stop. A null result also
        // skips the Count post at the end.
        hideLoading();

        if(sl==null){
            return;
        }
        if (sl.isSuccessed()) {

            List<InfoNews> dataList = (List<InfoNews>) sl.getData();
            if(dataList!=null&&dataList.size()>0){

                for(InfoNews infoNews:dataList){
                    // Every incoming item has its gray flag cleared before the view model fills in
                    // show dates. The list it returns replaces the adapter data.
                    infoNews.setGray(false);
                }
                List<InfoNews> newList = viewModel.fillShowDates(dataList);
                newsAdapter.setNewData(newList);

            }
            // This is checked after the update, so a successful empty page keeps whatever rows the
            // adapter already had, and load-more stays enabled if there were any.
            boolean isHasDatas=newsAdapter.getData()!=null&&newsAdapter.getData().size()>0;
            setLoadMoreEnabled(isHasDatas);
            if(!isHasDatas){
                showPlaceholderMessage(ResourceUtils.getString(R.string.iv));
            }
        }else{
            // This error code is handled like an empty result: the list is cleared, load-more is
            // turned off and the empty message is shown.
            if(sl.getErrorCode()==Integer.MIN_VALUE){
                newsAdapter.setNewData(new ArrayList<InfoNews>());
                setLoadMoreEnabled(false);
                showPlaceholderMessage(ResourceUtils.getString(R.string.iv));

            }else{


                // Offline errors show the error placeholder, whose retry listener reloads. Errors
                // while connected clear the list and show the empty message.
                if(!NetworkUtils.isConnected(AppContext.getContext())){

                    showPlaceholderError(sl.getErrorMsg());

                }else{
                    newsAdapter.setNewData(new ArrayList<InfoNews>());
                    setLoadMoreEnabled(false);
                    showPlaceholderMessage(ResourceUtils.getString(R.string.iv));
                }
            }

        }
        // Posted after every non-null result, success or failure. The parentHash suffix means only
        // the channel of the parent that created this fragment receives it.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_"+parentHash,Count.class).post(new Count(viewModel.getTotalCount(),itemIndex));
    }
    private void onLoadMoreResult(Resource sl) {
        hideLoading();
        if(sl==null){
            return;
        }
        if (sl.isSuccessed()) {

            List<InfoNews> dataList = (List<InfoNews>) sl.getData();
            if(dataList!=null&&dataList.size()>0){
                for(InfoNews infoNews:dataList){
                    infoNews.setGray(false);
                }

                List<InfoNews> newList = viewModel.fillShowDates(dataList);

                // When the adapter has no list, the new page becomes its data. Otherwise the page
                // is appended in place and the whole list is redrawn.
                if(newsAdapter.getData()==null){
                    newsAdapter.replaceData(newList);
                }else{
                    newsAdapter.getData().addAll(newList);
                    newsAdapter.notifyDataSetChanged();
                }

            }

        }else{
            // This code marks the footer as having no more data; any other load-more failure is
            // ignored here.
            if(sl.getErrorCode()==Integer.MAX_VALUE){
                refreshLayout.finishLoadMoreWithNoMoreData();

            }

        }

    }

    public final void hideLoading() {
        hidePlaceholder();
        // finishRefresh and closeHeaderOrFooter end both the pull-down and the pull-up states.
        refreshLayout.finishRefresh();
        refreshLayout.closeHeaderOrFooter();
    }

    public VideoPlayerHelper videoPlayer;


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}

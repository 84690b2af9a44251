/*
 * Loads member data into one StatefulLiveData per result: level, privileges, rule texts, finished
 * and unfinished tasks, and exchange detail, result and history. Each load method builds a
 * RequestBuilder request on ApiPaths.getFullUrl of one path and parses the reply into a bean type.
 * It runs on the ThreadPools executor and delivers on the Android main thread. A private pair of
 * methods then either sets the item or sets the ApiError's code and message as the status. Every
 * subscription is passed to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.fennevo.mobile.user.ui.member.bean.MemberLevelBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQuanYiBean;
import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.List;

public class MemberTaskViewModel extends BaseViewModel {

    /**
     * Each field below is fed by exactly one load method and receives either that request's result
     * item or its error status.
     */
    public StatefulLiveData<List<MemberDoneTaskBean>> doneTasksLiveData=new StatefulLiveData<>();
    public StatefulLiveData<MemberUnDoneTaskBean> unDoneTaskLiveData=new StatefulLiveData<>();
    public StatefulLiveData<MemberLevelBean> levelLiveData =new StatefulLiveData<>();
    public StatefulLiveData<MemberQuanYiBean> quanYiLiveData =new StatefulLiveData<>();
    public StatefulLiveData<List<MemberQuanRuleAndShuomingBean>> rulesLiveData =new StatefulLiveData<>();
    public StatefulLiveData<MemberQiupiaoChangeQiuzuanQuanyiBean> exchangeQuanYiLiveData =new StatefulLiveData<>();
    public StatefulLiveData<MemberQiupiaoChangeQiuzuanResultiBean> exchangeResultLiveData =new StatefulLiveData<>();
    public StatefulLiveData<MemberQiupiaoChangeQiuzuanHistoryiBean> exchangeHistoryLiveData =new StatefulLiveData<>();


    public MemberTaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMemberRules() {
        // The empty {} body creates an anonymous ListTypeRef subclass, so the element type
        // survives erasure in its generic superclass. The ErrorConsumer cast makes the error
        // lambda receive the ApiError that postRulesError reads.
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.privilegeDescriptionUrl)))
                .parseAs(new ListTypeRef<MemberQuanRuleAndShuomingBean>() {
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> postRules(bean), (ErrorConsumer) error ->
                        postRulesError(error)));

    }

    /**
     * Runs on the main thread, because the chain observes on AndroidSchedulers.mainThread().
     */
    private void postRules(List<MemberQuanRuleAndShuomingBean> bean) throws Exception {
        rulesLiveData.setItem(bean);
    }

    private void postRulesError(ApiError error) throws Exception {
        rulesLiveData.setStatus(error.getCode(), error.getMessage());
    }


    /**
     * Same chain as loadMemberRules, for the finished-task list.
     */
    public void loadDoneTasks() {
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.finishedTaskUrl)))
                .parseAs(new ListTypeRef<MemberDoneTaskBean>() {
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> postDoneTasks(bean), (ErrorConsumer) error ->
                        postDoneTasksError(error)));

    }



    private void postDoneTasks(List<MemberDoneTaskBean> bean) throws Exception {
        doneTasksLiveData.setItem(bean);
    }

    private void postDoneTasksError(ApiError error) throws Exception {
        doneTasksLiveData.setStatus(error.getCode(), error.getMessage());
    }


    /**
     * Without a login the method returns before any request. levelLiveData then gets neither an
     * item nor a status, and observers keep whatever they last saw.
     */
    public void loadLevel() {

        //未登录无需请求
        if (!UserSession.isLogin()){
            return;
        }

        addDisposable(resolveApi(RequestBuilder.get(
                ApiPaths.getFullUrl(ApiPaths.levelUrl)))
                .parseAs(new TypeRef<MemberLevelBean>(){})
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postLevel(bean),(ErrorConsumer) throwable -> postLevelError(throwable)));
    }

    private void postLevel(MemberLevelBean bean) throws Exception {

        levelLiveData.setItem(bean);
    }

    private void postLevelError(ApiError throwable) throws Exception {
        levelLiveData.setStatus(throwable.getCode(), throwable.getMessage());
    }

    /**
     * TypeRef with an empty body keeps the single bean type the same way ListTypeRef keeps a
     * list's element type.
     */
    public void loadQuanYi() {
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.privilegeUrl)))
                .parseAs(new TypeRef<MemberQuanYiBean>(){})
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postQuanYi(bean),(ErrorConsumer) throwable -> postQuanYiError(throwable)));

    }

    private void postQuanYi(MemberQuanYiBean bean) throws Exception {
        quanYiLiveData.setItem(bean);
    }

    private void postQuanYiError(ApiError throwable) throws Exception {
        quanYiLiveData.setStatus(throwable.getCode(), throwable.getMessage());
    }


    /**
     * Loads the exchange privilege detail bean into exchangeQuanYiLiveData through the same get,
     * parse and post chain.
     */
    public void loadExchangeQuanYi() {
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.exchangePrivilegeDetailUrl)))
                .parseAs(new TypeRef<MemberQiupiaoChangeQiuzuanQuanyiBean>(){})
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postExchangeQuanYi(bean),(ErrorConsumer) error -> postExchangeQuanYiError(error)));
    }

    private void postExchangeQuanYi(MemberQiupiaoChangeQiuzuanQuanyiBean bean) throws Exception {
        exchangeQuanYiLiveData.setItem(bean);
    }

    private void postExchangeQuanYiError(ApiError error) throws Exception {
        exchangeQuanYiLiveData.setStatus(error.getCode(), error.getMessage());
    }





    /**
     * Unfinished tasks arrive as one bean, not as a list as in loadDoneTasks.
     */
    public void loadUnDoneTask() {
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.unfinishedTaskUrl)))
                .parseAs(new TypeRef<MemberUnDoneTaskBean>(){})
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postUnDoneTask(bean),(ErrorConsumer) throwable -> postUnDoneTaskError(throwable)));

    }

    private void postUnDoneTask(MemberUnDoneTaskBean bean) throws Exception {
        unDoneTaskLiveData.setItem(bean);
    }

    private void postUnDoneTaskError(ApiError throwable) throws Exception {
        unDoneTaskLiveData.setStatus(throwable.getCode(), throwable.getMessage());
    }

    /**
     * 兑换球票
     */
    public void exchangeQiupiao(int exchangeAmount,int exchangeRate) {
        // Unlike the load methods, this is a POST that carries exchangeAmount and exchangeRate as
        // parameters. It maps the reply with asClass on a plain Class, since the result type has
        // no generic parameter.
        addDisposable(resolveApi(RequestBuilder.post(ApiPaths.getFullUrl(
                ApiPaths.exchangeUrl)))
                .param("exchangeAmount",exchangeAmount)
                .param("exchangeRate",exchangeRate)
                .asClass(MemberQiupiaoChangeQiuzuanResultiBean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postExchangeResult(bean),(ErrorConsumer) error -> postExchangeResultError(error)));
    }

    private void postExchangeResult(MemberQiupiaoChangeQiuzuanResultiBean bean) throws Exception {
        exchangeResultLiveData.setItem(bean);
    }

    private void postExchangeResultError(ApiError error) throws Exception {
        exchangeResultLiveData.setStatus(error.getCode(), error.getMessage());
    }


    /**
     * 兑换记录
     */
    public void loadExchangeHistory(int pageNum) {
        // Pages are fetched 20 at a time. pageNum is sent unchanged, so the caller decides where
        // numbering starts and tracks which page comes next.
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(
                ApiPaths.exchangeHistoryUrl)))
                .param("pageNum",pageNum)
                .param("pageSize",20)
                .parseAs(new TypeRef<MemberQiupiaoChangeQiuzuanHistoryiBean>(){})
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean-> postExchangeHistory(bean),(ErrorConsumer) error -> postExchangeHistoryError(error)));
    }

    /**
     * Each page is posted on its own; this class keeps no running list of earlier pages.
     */
    private void postExchangeHistory(MemberQiupiaoChangeQiuzuanHistoryiBean bean) throws Exception {
        exchangeHistoryLiveData.setItem(bean);
    }

    private void postExchangeHistoryError(ApiError error) throws Exception {
        exchangeHistoryLiveData.setStatus(error.getCode(), error.getMessage());
    }





}

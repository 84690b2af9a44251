/*
 * Shows a fixed help list of questions and answers, grouped under three headings, in an expandable
 * list with a header view. initView finds the list, inflates and sets the header, and attaches the
 * adapter. initData then builds every group in code and hands them to that adapter, so it relies
 * on initView having run first.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;

import com.fennevo.mobile.baselib.widget.StickyExpandListview;
import com.fennevo.mobile.user.data.ProblemData;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends BaseFragment6 {
    public StickyExpandListview listView;
    public View headerView;
    public ProblemAdapter adapter;

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_problem;
    }

    @Override
    public void initView() {
        listView = (StickyExpandListview) findViewById(ViewIds6.problem_list);
        // Inflated with the list as parent but attachToRoot false, so the header is placed only
        // through setHeaderView.
        headerView = LayoutInflater.from(context)
                .inflate(LayoutRes3.header_problem, listView, false);
        listView.setHeaderView(headerView);
        adapter = new ProblemAdapter(listView);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        List<ProblemData> list = new ArrayList<>();
        List<ProblemData.ItemData> tem1 = new ArrayList<>();
        List<ProblemData.ItemData> tem2 = new ArrayList<>();
        List<ProblemData.ItemData> tem3 = new ArrayList<>();
        // The ban-rules text is read from resources and spliced into the first answer between two
        // fixed phrases.
        String rules = ResourceUtils.getString(StringRes2.ban_rules, ResourceUtils.getContext());
        tem1.add(new ProblemData.ItemData("问：为什么我的账号被封禁了？","点击查看"
                + rules + " 若违反弹幕规范条例，将进行封禁处理；若需申诉，请联系客服，并提供看球岛昵称、绑定的手机号。"));
        tem1.add(new ProblemData.ItemData("问：怎么注册新账号?", "目前仅支持手机号码直接登陆注册。"));
        tem1.add(new ProblemData.ItemData("问：如何更换手机号?", "进入【个人中心-个人信息-修改手机号】。"));
        tem1.add(new ProblemData.ItemData("问：账号如何注销?",
                "操作流程：我的-点击用户昵称（不是头像）-注销账号。"));
        // Each group pairs a title with its item list; the account group holds four items, the
        // recharge group five and the live-room group two.
        list.add(new ProblemData("账号问题", tem1));


        tem2.add(new ProblemData.ItemData("问：看球岛有哪些充值方式?", "1、安卓客户端可使用支付宝和微信充值，苹果客户端需使用苹果账户进行充值。\n" +
                "2、网页端用支付宝和微信充值。"));
        tem2.add(new ProblemData.ItemData("问：【什么是球票/球钻?】", "球票是通过各种任务获得的，比如在直播间观看视频，给主播发弹幕等，无法充值的。球钻是通过充值获得的，一元 = 一球钻。"));
        tem2.add(new ProblemData.ItemData("问：充值未到账怎么办?", "充值后，账户余额若长时间无变化尝试刷新页面或退出再进，或联系【在线客服】咨询处理。" +
                "苹果客户端请确认是否充值到“苹果账户”上；如确认已充值到看球岛账户上却未到账，请联系客服QQ：12345678，并提供以下资料，以便我们尽快核实处理：\n" +
                "1、看球岛昵称\n" +
                "2、“我的”页面截图\n" +
                "3、充值订单截图（IOS用户提供AppStore充值订单邮件截图）\n" +
                "4、看球岛APP版本号（【我的-设置-关于我们-版本信息】处查看）"));
        tem2.add(new ProblemData.ItemData("问：充值后能退款吗?", "充值成功之后是未使用完的球钻是无法进行退款的。"));
        tem2.add(new ProblemData.ItemData("问：如何查看消费记录?", "【个人中心-我的钱包-明细】可查询球钻的使用记录。"));
        list.add(new ProblemData("充值问题", tem2));

        tem3.add(new ProblemData.ItemData("问：为什么我发不了/看不到弹幕?", "请先确认是否所有的直播间均无法连接，再联系客服，并提供以下资料：\n1、线路截图点击查看线路\n2、无法看弹幕的页面截图"));
        tem3.add(new ProblemData.ItemData("问：观看直播没有画面怎么办?", "请先确认是否所有的直播间均无法观看，再联系客服，并提供以下资料：\n1、网速测试截图点击测试网速\n2、线路截图点击查看线路\n3、无法观看直播的页面截图"));
        list.add(new ProblemData("直播间问题", tem3));
        // The adapter gets the list only after all three groups are filled, in the order they were
        // added.
        adapter.setNewData(list);
    }

    /**
     * Left empty: the page handles no view clicks and sets up no listeners.
     */
    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void setupListeners() {

    }
}

package com.fennevo.mobile.kqd4.bean;

import com.fennevo.mobile.kqd4.entity.DomainEntity;

public class PingResultBean {

    private DomainBean domainBean; //域名
    private boolean state = false; //请求状态
    private boolean netState = false; //网络状态

    private long startTime; // 发起 ping 的开始时间
    private long endTime; //接收到 ping 响应时间

    public PingResultBean() {
    }

    /**
     * A shallow copy: the new object shares the same DomainBean instance, so changes to that bean
     * show in both.
     */
    public PingResultBean copyData() {
        PingResultBean resultBean = new PingResultBean();
        resultBean.setDomainBean(this.domainBean);
        resultBean.setState(this.state);
        resultBean.setNetState(this.netState);
        resultBean.setStartTime(this.startTime);
        resultBean.setEndTime(this.endTime);
        return resultBean;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public DomainBean getDomainBean() {
        if (domainBean == null) {
            // Lazily creates a placeholder with empty domain, token and signType, so this never
            // returns null; its signType is empty, not the field default.
            domainBean = new DomainBean("", "", "");
        }
        return domainBean;
    }

    public void setDomainBean(DomainBean domainBean) {
        this.domainBean = domainBean;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return 获取调用耗时
     */
    public long getConsumeTime() {
        // Gives the delay in the units of the two timestamps; for example, start 1000 and end 1250
        // give 250, and if endTime was never set the result is minus startTime.
        return endTime - startTime;
    }

    public boolean isNetState() {
        return netState;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }

    @Override
    public String toString() {
        return "PingResultBean{" +
                "domainBean='" + domainBean + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    /**
     * 转数据库实体
     */
    public DomainEntity toDomainEntity() {
        // Uses the getter, so an unset domain becomes the empty placeholder.
        DomainEntity domainEntity = new DomainEntity(getDomainBean());
        domainEntity.setDelayTime(getConsumeTime());
        // The last test time is the moment the response arrived, not the moment the ping was sent.
        domainEntity.setLastTestTime(endTime);
        domainEntity.setTested(true);
        domainEntity.setState(state);
        domainEntity.setNetState(netState);
        return domainEntity;
    }
}

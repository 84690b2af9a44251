/*
 * Node that keeps its own list of children beside what BaseNode holds; addChild returns this so
 * calls can be chained.
 */
package com.app.mobile1;

/**
 * 带子节点管理的复合节点
 */
public class CompositeNode extends BaseNode {
    public final ChildList children;

    public CompositeNode(TaskScheduler2 scheduler, String name, CallbackHolder callbacks) {
        super(scheduler, name, callbacks);
        this.children = new ChildList();
    }

    /**
     * 添加子节点
     *
     * @param child 子节点
     * @return 当前节点，用于链式调用
     */
    public CompositeNode addChild(BaseNode child) {
        children.add(child);
        return this;
    }

    @Override
    public void unregister(ChildNodeListener listener) {
        super.unregister(listener);
        // After the base removal, the same object is also taken out of children.
        children.remove(listener);
    }

    @Override
    public CompositeNode clone() {
        return (CompositeNode) super.clone();
    }
}

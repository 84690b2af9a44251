/*
 * Keeps a directed graph as a SimpleArrayMap from each node to the list of nodes its edges point
 * to, or null when it has none, and orders the nodes by depth-first search. topologicalSort visits
 * every key and appends a node only after all its edge targets, so targets come first: after
 * addEdge(A, B) the result is [B, A]. Edge lists are taken from and given back to a small pool,
 * and the fields carry no synchronization.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 有向图实现，可以在其中添加节点，以及从一个节点指向另一个节点。节点可以是任何对象。
 * 因为该图的主要用途是计算拓扑排序，所以实现有一些特殊性质：
 * 1. 它复用边的列表以减少分配
 * 2. 它可以处理循环，但在对其进行拓扑排序时，将引发运行时异常
 *
 * 调用方负责传入正确的节点和边
 *
 * @param <T> 用作节点的项的基类型
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DirectedGraph<T> {
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10); // 空闲数组池列表

    public final SimpleArrayMap<T, ArrayList<T>> graph = new SimpleArrayMap<>(); // 图集合，T为节点，ArrayList为该节点的边集合

    /**
     * Returned directly by topologicalSort, so the next sort clears and refills the very list a
     * caller holds.
     */
    public final ArrayList<T> sortedNodes = new ArrayList<>(); // 排序后的节点

    /**
     * Holds only the nodes on the current DFS path; visit removes each node on the way out.
     */
    public final HashSet<T> visitedNodes = new HashSet<>(); // 遍历的节点集合

    /**
     * 将指定的节点添加到图中，而没有任何边
     *
     * @param node 要添加的节点
     */
    public void addNode(@NonNull T node){
        // The check keeps an existing node's edge list; putting null over it would drop its edges
        // and strand the pooled list.
        if (!graph.containsKey(node)) {
            graph.put(node, null);
        }
    }

    /**
     * 向图中添加从**节点**到**边**的有向边。两个节点都需要先使用addNode（..）添加到图中。
     * 如果任一节点没有在图中定义，则抛出IllegalArgumentException。
     *
     * @param node 图中已有的节点
     * @param edge 边指向的节点，须已在图中
     */
    public void addEdge(@NonNull T node, @NonNull T edge) {
        if (!graph.containsKey(node) || !graph.containsKey(edge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }

        // Duplicate edges are kept twice, and a self edge from a node to itself makes
        // topologicalSort throw.
        ArrayList<T> nodeEdges = graph.get(node);
        // 该节点还没有边时，取一个列表
        if (nodeEdges == null) {
            nodeEdges = obtainList();
            graph.put(node, nodeEdges);
        }
        // 将边添加到节点集合中
        nodeEdges.add(edge);
    }

    /**
     * @return 一个列表，其中包含该节点的所有边，如果该节点在图中不存在，则返回空值
     */
    @Nullable
    public List getEdges(@NonNull T node) {
        // Returns the live internal list, so changes to it alter the graph; null also comes back
        // for a node that was added without edges.
        return graph.get(node);
    }

    /**
     * @return 节点是否在图中
     */
    public boolean containsNode(@NonNull T node) {
        return graph.containsKey(node);
    }

    /**
     * 返回所有有边指向给定节点的节点列表，没有则返回null
     */
    @Nullable
    public List<T> getPredecessors(@NonNull T node) {
        final int size = graph.size();
        ArrayList<T> predecessors = null;
        for (int i = 0; i < size; i++) {
            final ArrayList<T> edges = graph.valueAt(i);
            if (edges != null && edges.contains(node)) {
                // 延迟创建，避免不必要的分配
                if (predecessors == null) {
                    predecessors = new ArrayList<>();
                }
                predecessors.add(graph.keyAt(i));
            }
        }
        return predecessors;
    }

    /**
     * 对当前图执行拓扑排序。 方法内不存在边的任何节点将出现在数组的开始，并且所有一个或多个边将取决于边之前的位置(index0->index n)
     *
     * @return 图中节点的数组
     */
    @NonNull
    public ArrayList<T> topologicalSort() {
        // Clearing both sets lets the graph be sorted again after an earlier sort, even one that
        // ended in a cycle exception.
        sortedNodes.clear();
        visitedNodes.clear();

        // 我们在这里所做的是一个循环的DFS。 为我们拥有的每个节点运行DFS。
        //我们无法执行单个循环DFS，因为我们的图是断开连接的。
        // NOTE:图作为依赖项集合（这里是一条边指向一个节点，而不是该节点的边）用于DFS
        // 将其视为反向图，因此此实现基本上是反向拓扑的
        // 排序
        final int size = graph.size();
        for (int i = 0; i < size; i++) {
            visit(graph.keyAt(i), sortedNodes, visitedNodes);
        }
        return sortedNodes;
    }

    /**
     * 清除图，使其可以再次重复使用。
     */
    public void clear() {
        // Edge lists are cleared and pooled before the map is emptied, so any list obtained
        // earlier from getEdges is emptied and may be reused.
        final int size = graph.size();
        for (int i = 0; i < size; i++) {
            final ArrayList<T> edges = graph.valueAt(i);
            if (edges != null) {
                recycleList(edges);
            }
        }
        graph.clear();
    }

    /**
     * 给定节点是否有任何入站边
     *
     * @return true 如果节点有1个或多个入站边
     */
    public boolean hasPredecessor(@NonNull T node) {
        final int size = graph.size();
        for (int i = 0; i < size; i++) {
            final ArrayList<T> edges = graph.valueAt(i);
            if (edges !=null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void visit(T node, ArrayList<T> sortedNodes, HashSet<T> visitedNodes) {
        // 如果该节点已经排序，则返回
        if (sortedNodes.contains(node)) {
            return;
        }
        // 如果该节点正在访问中，则存在循环依赖
        if (visitedNodes.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedNodes.add(node);
        final ArrayList<T> edges = graph.get(node);
        if (edges!=null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                visit(edges.get(i), sortedNodes, visitedNodes);
            }
        }
        visitedNodes.remove(node);
        sortedNodes.add(node);
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = pool.acquire();
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public final void recycleList(@NonNull ArrayList<T> list) {
        list.clear();
        pool.release(list);
    }

}

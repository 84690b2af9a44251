package com.app.mobile1;

/**
 * The scheduler a node is created with; CompositeNode only hands it on to BaseNode.
 */
public class TaskScheduler2 {
}

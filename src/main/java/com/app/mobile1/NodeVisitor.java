/*
 * Callbacks for entering and leaving a ChildNodeListener at a given depth, each returning a
 * VisitResult.
 */
package com.app.mobile1;

public interface NodeVisitor {
   VisitResult onEnter(ChildNodeListener node, int depth);

   VisitResult onExit(ChildNodeListener node, int depth);

   public static enum VisitResult {
      CONTINUE,
      SKIP_CHILDREN,
      SKIP_ENTIRELY,
      REMOVE,
      STOP;
   }
}

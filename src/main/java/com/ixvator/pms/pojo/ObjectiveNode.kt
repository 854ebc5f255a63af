/*
 * A tree node holding a parent id and nested child nodes; both start null.
 */
package com.ixvator.pms.pojo

class ObjectiveNode {
    val parent: Int? = null

    val childNodes: List<ObjectiveNode>? = null
}

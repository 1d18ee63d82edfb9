/*
 * Stand-in for the product fork's LiveDataResult (BaseRecyclerViewAdapterHelper 2.x): the same
 * result holder as the project's common.livedata.LiveDataResult, which it extends.
 */
package com.chad.library.adapter.base.entity;

public class LiveDataResult<T> extends com.garneto.app1.common.livedata.LiveDataResult<T> {
}

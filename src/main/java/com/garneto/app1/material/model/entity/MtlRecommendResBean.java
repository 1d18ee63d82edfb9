package com.garneto.app1.material.model.entity;

/**
 * Answer of the material recommendation request (MaterialApi.mtlRecommend). No caller reads a
 * member of it.
 */
public class MtlRecommendResBean {
}

/*
 * Places feature-table strategies under AnalysisStrategy without adding any members of its own.
 */
package com.garneto.app1.score.ui.detail.adapter;

public abstract class FeatureStrategy extends AnalysisStrategy {
}

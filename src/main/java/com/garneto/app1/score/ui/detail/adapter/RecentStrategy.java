/*
 * Abstract subtype of AnalysisStrategy that declares no members of its own.
 */
package com.garneto.app1.score.ui.detail.adapter;

public abstract class RecentStrategy extends AnalysisStrategy {

}

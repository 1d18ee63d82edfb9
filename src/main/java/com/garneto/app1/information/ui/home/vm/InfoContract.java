/*
 * Groups two empty interfaces for an info view and its presenter; neither declares any methods.
 */
package com.garneto.app1.information.ui.home.vm;

public class InfoContract {

    public interface IInfoView{

    }

    public interface IInfoPresenter{

    }
}

/*
 * Holds one empty presenter interface, which InfoPraisePresenter implements.
 */
package com.garneto.app1.information.ui.home.vm;

public class InfoPraiseContract {

    public interface IInfoPraisePresenter{
    }
}

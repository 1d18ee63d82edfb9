/*
 * Groups empty view and presenter interfaces for the info collection screen.
 */
package com.garneto.app1.information.ui.personal.vm.info;

public interface InfoCollectionContract {

    interface CollectionView {


    }

    interface CollectionPresenter {

    }
}

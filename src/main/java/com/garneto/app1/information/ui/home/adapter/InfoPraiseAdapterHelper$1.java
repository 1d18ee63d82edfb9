package com.garneto.app1.information.ui.home.adapter;

import com.garneto.app1.information.ui.home.listener.PraiseResultListener;

 /**
  * Both callbacks are empty, so a praise result triggers nothing here.
  */
 class  InfoPraiseAdapterHelper$1 implements PraiseResultListener {
     @Override
     public void onSuccess() {

     }

     @Override
     public void onFailure() {

     }
 }

package com.garneto.app1.common.sharesdk;

public class FootballBattleArrayShareDialog {
}

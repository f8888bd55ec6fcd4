/*
 * Carries one EventType value that tells TopMenuFragment's subscriber which visibility, icon,
 * enable or more-menu action to perform.
 */
package com.dorvira.cheek.ui.home.top;

public class TopMenuEvent {
    private EventType type;

    public enum EventType {
        hideContainer, showContainer, updateIcons,
        enableSwitchBtn, disableSwitchBtn,
        enableRotateBtn,
        closeMoreMenu, isOpenMoreMenu
    }

    public EventType getType() {
        return type;
    }

    public TopMenuEvent(EventType type) {
        this.type = type;
    }
}

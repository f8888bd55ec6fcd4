package com.dorvira.cheek.ui.home.camera;

/**
 * Asks the camera for a change; the top bar posts it, the home screen answers it.
 */
public class CameraEvent {
    private final CameraEventType type;

    public enum CameraEventType {
        frame, timer, brightness, touchshot, cameraSwitch
    }

    public CameraEvent(CameraEventType type) {
        this.type = type;
    }

    public CameraEventType getType() {
        return type;
    }

    /**
     * The top bar's answer to TopMenuEvent isOpenMoreMenu: whether the more menu was open.
     */
    public static class MoreMenuOpenEvent {
        private final boolean open;

        public MoreMenuOpenEvent(boolean open) {
            this.open = open;
        }

        public boolean isOpen() {
            return open;
        }
    }
}

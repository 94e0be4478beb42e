/*
 * Selects how DrawingView handles touches: erasing, repairing, or panning and zooming.
 */
package app.drawing;

/**
 * Tools of the background eraser: remove pixels, paint the original back, or pan and zoom.
 */
public enum DrawMode {
    ERASE, REPAIR, ZOOM
}

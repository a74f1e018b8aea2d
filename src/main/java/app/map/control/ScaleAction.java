/*
 * Applies a scale chosen by index, or the host's minimum or maximum. In each of the three value
 * handlers the value goes to applyValue, then host.setScale, then getMapProjection is called on
 * the controller and its result is discarded.
 */
package app.map.control;

public class ScaleAction extends MapAction {
    public ScaleAction(int type, MapHost host) {
        super(type, host);
    }

    @Override
    public void onIndex(int i) {
        applyValue(this.host.getScaleAt(i));
        this.host.setScale(this.host.getScaleAt(i));
        this.host.getController().getMapProjection();
    }

    @Override
    public void onStart() {
        // No scale is set here: updates are paused and resumed straight away.
        host.pauseUpdates();
        host.resumeUpdates();
    }

    @Override
    public void onMin() {
        applyValue(host.minScale);
        host.setScale(host.minScale);
        host.getController().getMapProjection();
    }

    @Override
    public void onMax() {
        applyValue(host.maxScale);
        host.setScale(host.maxScale);
        host.getController().getMapProjection();
    }
}

/* Stand-in for CameraX (androidx.camera): the device camera is not part of this build. Only the members the app calls. */
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    private final MeteringPoint point;
    /**
     * The flags are stored but never read, whereas CameraX uses them to choose AF, AE or AWB
     * metering for the point.
     */
    private final int flags;
    private final long autoCancelMillis;

    private FocusMeteringAction(Builder builder) {
        point = builder.point;
        flags = builder.flags;
        autoCancelMillis = builder.autoCancelMillis;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int flags;
        private long autoCancelMillis = 5000;

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
            this.flags = flags;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            autoCancelMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}

package jp.renvilia.Reversi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of the phone's screen: Robolectric's SurfaceView holder gives no canvas, so this
 * shadow's holder lets the draw thread paint into a bitmap the size of the view and keeps a copy
 * of the last posted frame.
 */
@Implements(SurfaceView.class)
public class CanvasSurfaceView extends ShadowSurfaceView {

	@RealObject SurfaceView realView;

	static Bitmap frame;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		private Bitmap surface;

		@Override
		public Canvas lockCanvas() {
			if (realView.getWidth() <= 0 || realView.getHeight() <= 0) {
				return null;
			}
			if (surface == null || surface.getWidth() != realView.getWidth()
					|| surface.getHeight() != realView.getHeight()) {
				surface = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
			}
			return new Canvas(surface);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			Bitmap copy = surface.copy(Bitmap.Config.ARGB_8888, false);
			synchronized (CanvasSurfaceView.class) {
				frame = copy;
			}
		}
	};

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static synchronized Bitmap lastFrame() {
		return frame;
	}
}

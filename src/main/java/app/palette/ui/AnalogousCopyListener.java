/*
 * Handles a tap on a colour label by handing its name, a " - " separator and its hex to
 * DialogUtils.copyColorCode, with the adapter's context.
 */
package app.palette.ui;

import android.content.Context;
import android.view.View;

import app.util.DialogUtils;

public final class AnalogousCopyListener implements View.OnClickListener {
	public final PaletteAdapter host;
	/**
	 * Only selects a switch branch in onClick, and every branch reads the same context.
	 */
	public final int kind;

	public final String colorName;
	public final String hexCode;

	public AnalogousCopyListener(PaletteAdapter host, String colorName, String hexCode, int kind) {
		this.kind = kind;
		this.host = host;
		this.colorName = colorName;
		this.hexCode = hexCode;
	}

	/**
	 * Copies colorName and hexCode joined by " - ". Every kind uses the host context, and kinds
	 * other than 0 or 1 take the default branch.
	 */
	public final void onClick(View v) {
		Context context;
		switch (kind) {
			case 0:
				context = host.context;
				break;

			case 1:
				context = host.context;
				break;

			default:
				context = host.context;
				break;

		}
		DialogUtils.copyColorCode(colorName, " - ", hexCode, context);
	}
}

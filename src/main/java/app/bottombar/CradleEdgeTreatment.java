/*
 * Draws one edge of a shape along y = 0, with a notch sized from the public fields. getEdgePath
 * scales the margin and the corner size by its scale argument and moves the notch by
 * horizontalOffset. It draws a plain line when cutoutDiameter is 0 or when the vertical offset
 * reaches the cradle radius. setCradleVerticalOffset refuses negative offsets.
 */
package app.bottombar;

import app.shapes.ShapeEdge;
import app.shapes.ShapePathBuilder;
import app.util.DialogUtils;

public final class CradleEdgeTreatment extends ShapeEdge implements Cloneable {
    /**
     * The value -1 makes getEdgePath treat the button as round, whatever cutoutDiameter is.
     */
    public float fabCornerRadius;
    public float cutoutDiameter;
    public float roundedCornerRadius;
    public float cradleVerticalOffset;
    public float fabMargin;
    public float horizontalOffset;

    public CradleEdgeTreatment(int type) {
        super(type);
    }

    // Draws a straight edge with a cradle cut out around the shifted center
    @Override
    public final void getEdgePath(float length, float center, float scale, ShapePathBuilder path) {
        float cutoutDiameter = this.cutoutDiameter;
        if (cutoutDiameter == 0.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        // This is roundedCornerRadius plus half the cutout. For example, a 56 cutout with corners
        // of 4 gives 32.
        float cradleRadius = ((this.roundedCornerRadius * 2.0f) + cutoutDiameter) / 2.0f;
        float margin = scale * this.fabMargin;
        float middle = center + this.horizontalOffset;
        float verticalOffset = DialogUtils.lerp(1.0f, scale, cradleRadius, this.cradleVerticalOffset * scale);
        // An offset at or past the cradle radius leaves no notch to draw, so the edge stays
        // straight.
        if (verticalOffset / cradleRadius >= 1.0f) {
            path.lineTo(length, 0.0f);
            return;
        }
        float fabCornerRadius = this.fabCornerRadius;
        float cornerSize = fabCornerRadius * scale;
        // A round button gets a single arc; otherwise the cradle has rounded corners
        boolean circular = fabCornerRadius == -1.0f || Math.abs((fabCornerRadius * 2.0f) - cutoutDiameter) < 0.1f;
        float angleAdjust;
        if (!circular) {
            angleAdjust = 1.75f;
            // The cornered cradle ignores the vertical offset and widens cornerAngle by 1.75
            // degrees.
            verticalOffset = 0.0f;
        } else {
            angleAdjust = 0.0f;
        }
        float outerRadius = cradleRadius + margin;
        float verticalDistance = verticalOffset + margin;
        // halfChord is where the margin-widened circle meets the edge line. With cradleRadius 32,
        // margin 6 and offset 0 it is sqrt(38² − 6²) ≈ 37.5, which makes arcDegrees ≈ 80.9 and
        // cornerAngle ≈ 10.8 after the 1.75 adjustment. If verticalDistance is 0, the division
        // gives infinity and atan returns 90 degrees.
        float halfChord = (float) Math.sqrt((outerRadius * outerRadius) - (verticalDistance * verticalDistance));
        float leftX = middle - halfChord;
        float rightX = middle + halfChord;
        float arcDegrees = (float) Math.toDegrees(Math.atan(halfChord / verticalDistance));
        float cornerAngle = 90.0f - arcDegrees + angleAdjust;
        path.lineTo(leftX, 0.0f);
        float marginDiameter = margin * 2.0f;
        // A fillet of radius margin centred at (leftX, margin), starting at 270 degrees and
        // turning arcDegrees.
        path.addArc(leftX - margin, 0.0f, leftX + margin, marginDiameter, 270.0f, arcDegrees);
        if (circular) {
            // The arc of the cradle circle centred at (middle, −verticalOffset). Its sweep of
            // 2·cornerAngle − 180 is negative whenever cornerAngle is under 90.
            path.addArc(middle - cradleRadius, -cradleRadius - verticalOffset, middle + cradleRadius, cradleRadius - verticalOffset, 180.0f - cornerAngle, (cornerAngle * 2.0f) - 180.0f);
        } else {
            float roundedCorner = this.roundedCornerRadius;
            float cornerDiameter = cornerSize * 2.0f;
            float cradleLeft = middle - cradleRadius;
            // The left corner arc is sized by cornerSize plus roundedCornerRadius. A line then
            // crosses to the mirrored right corner.
            path.addArc(cradleLeft, -(cornerSize + roundedCorner), roundedCorner + cornerDiameter + cradleLeft, roundedCorner + cornerSize, 180.0f - cornerAngle, ((cornerAngle * 2.0f) - 180.0f) / 2.0f);
            float cradleRight = middle + cradleRadius;
            path.lineTo(cradleRight - ((this.roundedCornerRadius / 2.0f) + cornerSize), this.roundedCornerRadius + cornerSize);
            path.addArc(cradleRight - (cornerDiameter + this.roundedCornerRadius), -(cornerSize + this.roundedCornerRadius), cradleRight, this.roundedCornerRadius + cornerSize, 90.0f, cornerAngle + (-90.0f));
        }
        // The mirror fillet at rightX ends at 270 degrees, so the path rejoins the edge line
        // before running on to length.
        path.addArc(rightX - margin, 0.0f, rightX + margin, marginDiameter, 270.0f - arcDegrees, arcDegrees);
        path.lineTo(length, 0.0f);
    }

    public final void setCradleVerticalOffset(float verticalOffset) {
        // Zero is accepted, and only negative values throw.
        if (verticalOffset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = verticalOffset;
    }
}

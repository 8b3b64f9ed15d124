/*
 * Exercises the vector-animation parsers, key-path matching, keyframe animations and the fill
 * content under Robolectric with legacy graphics. JSON goes in through android.util.JsonReader,
 * and each parsed property is checked by turning it into an animation and reading its value. Every
 * test shares one Composition and an anonymous AnimationOwner that hands it out and counts
 * invalidateSelf calls. The fill test reads that count after moving a layer animation. JUnit makes
 * a fresh instance per test, so the counter starts at zero in each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The vector-animation pieces: parsers, key paths, keyframe animations and the fill. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class VectorAnimationPiecesTest {
    /**
     * A closed ("c":true) shape with three vertices and all-zero in and out tangents. Its path
     * bounds are therefore the 0..10 square the mask test expects, and the font test expects three
     * curves from it, one more than the open edges.
     */
    private static final String TRIANGLE =
            "{\"c\":true,\"v\":[[0,0],[10,0],[10,10]],\"i\":[[0,0],[0,0],[0,0]],\"o\":[[0,0],[0,0],[0,0]]}";
    private final Composition composition = new Composition(0, 30, 30);
    private int invalidations;
    /**
     * The only state this owner keeps is the invalidation counter; setScale is ignored.
     */
    private final AnimationOwner owner = new AnimationOwner() {
        @Override public void invalidateSelf() { invalidations++; }
        @Override public Composition getComposition() { return composition; }
        @Override public void setScale(float scale) { }
    };

    /**
     * Some parsers are handed a reader already inside the object (beginObject is called first) and
     * others take it at the object's start, as each test below shows.
     */
    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    public void gradientFillAndEllipseParseTheirValues() throws IOException {
        // Here "t":1 must give a linear gradient and "r":2 even-odd filling. The "g" block with
        // "p":2 turns its eight numbers into two colour stops of position, red, green and blue:
        // [0,1,0,0] is red at 0 and [1,0,0,1] is blue at 1. "x" is a key the assertions never look
        // at.
        JsonReader json = reader("{\"nm\":\"Grad\",\"t\":1,\"r\":2,\"o\":{\"a\":0,\"k\":80},"
                + "\"s\":{\"a\":0,\"k\":[0,5]},\"e\":{\"a\":0,\"k\":[100,5]},\"x\":7,"
                + "\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,1,0,0,1,0,0,1]}}}");
        json.beginObject();
        GradientFill fill = GradientFillParser.parse(json, composition);
        // Closing the object here only works if the parser read every name, including the unused
        // "x", and left the reader at the object's end.
        json.endObject();
        assertEquals("Grad", fill.name);
        assertEquals(GradientType.Linear, fill.gradientType);
        assertEquals(Path.FillType.EVEN_ODD, fill.fillType);
        // Each static ("a":0) property still yields an animation, whose value is the single "k".
        assertEquals(80, (int) fill.opacity.createAnimation().getValue());
        assertEquals(new PointF(0, 5), fill.startPoint.createAnimation().getValue());
        assertEquals(new PointF(100, 5), fill.endPoint.createAnimation().getValue());
        GradientColor colors = fill.gradientColor.createAnimation().getValue();
        assertEquals(Arrays.toString(new int[]{Color.RED, Color.BLUE}), Arrays.toString(colors.getColors()));

        json = reader("{\"nm\":\"Dot\",\"p\":{\"a\":0,\"k\":[10,20]},\"s\":{\"a\":0,\"k\":[4,6]},\"d\":3}");
        json.beginObject();
        // Unlike the gradient fill, the ellipse's object is never closed after parsing; "d":3 must
        // come out as reversed.
        CircleShape ellipse = CircleShapeParser.parse(json, composition, 1);
        assertEquals("Dot", ellipse.name);
        assertEquals(new PointF(10, 20), ellipse.position.createAnimation().getValue());
        assertEquals(new PointF(4, 6), ellipse.size.createAnimation().getValue());
        assertTrue(ellipse.reversed);
    }

    @Test
    public void maskParsesModePathAndAnimatedOpacity() throws IOException {
        // MaskParser.parseMask takes the reader before the object's opening brace. The opacity
        // keyframes sit at t 0, 15 and 30, and the second one has "h":1.
        Mask mask = MaskParser.parseMask(reader("{\"mode\":\"s\",\"inv\":false,\"pt\":{\"a\":0,\"k\":" + TRIANGLE + "},"
                + "\"o\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"e\":[100]},{\"t\":15,\"s\":[100],\"h\":1},{\"t\":30}]}}"),
                composition);
        assertEquals(Mask.MaskMode.MaskModeSubtract, mask.maskMode);
        RectF bounds = new RectF();
        ((Path) mask.maskPath.createAnimation().getValue()).computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 10, 10), bounds);
        KeyframeAnimation<Integer, Integer> opacity = mask.opacity.createAnimation();
        // Progress 0.25 falls halfway through the first keyframe, which runs 0 to 100 between t 0
        // and 15, so the value is 50.
        opacity.setProgress(0.25f);
        assertEquals(50, (int) opacity.getValue());
        // At progress 0.75 the value is the held ("h":1) 100 of the second keyframe, not a blend
        // toward the last one.
        opacity.setProgress(0.75f);
        assertEquals(100, (int) opacity.getValue());

        // An object with only an unknown mode letter still parses, and the mode falls back to add.
        Mask unknown = MaskParser.parseMask(reader("{\"mode\":\"q\"}"), composition);
        assertEquals(Mask.MaskMode.MaskModeAdd, unknown.maskMode);
    }

    @Test
    public void fontCharacterParsesItsValuesAndOutline() throws IOException {
        // Alongside the character's values there is an unknown "extra" array that must be skipped,
        // and the outline nests under "data" then "shapes".
        FontData font = FontParser.parseFont(reader("{\"ch\":\"A\",\"size\":12,\"w\":60.5,\"style\":\"Regular\","
                + "\"fFamily\":\"Arial\",\"extra\":[1],\"data\":{\"shapes\":[" + TRIANGLE + "]}}"), null);
        assertEquals('A', font.character);
        assertEquals(12, font.size, 0);
        assertEquals(60.5, font.width, 0);
        assertEquals("Regular", font.style);
        assertEquals("Arial", font.fontFamily);
        assertEquals(1, font.shapes.size());
        assertTrue(font.shapes.get(0).isClosed());
        assertEquals(3, font.shapes.get(0).getCurves().size());
    }

    @Test
    public void gradientColorsTakeOpacityStops() throws IOException {
        // With a stop count of 2, the first eight numbers are two colour stops and the last four
        // are opacity stops of position and alpha. Alpha 1 at 0 leaves red opaque, and alpha 0.5
        // at 1 gives 0.5 × 255 = 127.5, expected as 127 on blue.
        String stops = "[0,1,0,0, 1,0,0,1, 0,1, 1,0.5]";
        GradientColor gradient = new GradientColorParser(2).parseGradient(reader(stops), 1f);
        assertEquals(Arrays.toString(new float[]{0, 1}), Arrays.toString(gradient.getPositions()));
        assertEquals(Arrays.toString(new int[]{Color.RED, Color.argb(127, 0, 0, 255)}), Arrays.toString(gradient.getColors()));
        // The colour keyframe parser with the same count must agree colour for colour with the
        // gradient parser.
        GradientColor same = new ColorKeyframeParser(2).parse(reader(stops), 1f);
        assertEquals(Arrays.toString(gradient.getColors()), Arrays.toString(same.getColors()));
        // Without a stop count, every four numbers make one colour stop.
        assertEquals(3, new GradientColorParser(-1).parseGradient(reader("[0,0,0,0, 0.5,1,1,1, 1,0,0,0]"), 1f).getSize());
    }

    @Test
    public void keyPathMatchesNamesAndResolvesGroups() {
        // The "*" key accepts any single name at depth 0, and depth 1 must equal "Fill 1". "Shape"
        // is not a full match at depth 0 because the path goes on past it. Past the path's end at
        // depth 2, the test expects a plain name to fail and "__container" to pass.
        KeyPath wildcard = new KeyPath("*", "Fill 1");
        assertTrue(wildcard.matchesKey("Shape", 0));
        assertTrue(wildcard.matchesFully("Fill 1", 1));
        assertFalse(wildcard.matchesFully("Fill 2", 1));
        assertFalse(wildcard.matchesFully("Shape", 0));
        assertFalse(wildcard.matchesKey("Fill 1", 2));
        assertTrue(wildcard.matchesKey("__container", 2));

        // The groups share one layer, and the inner one has no contents, so resolution can only
        // end at it.
        BaseLayer layer = new BaseLayer();
        ShapeGroup inner = new ShapeGroup(owner, layer, "Inner", new ArrayList<Content>(), null);
        ShapeGroup outer = new ShapeGroup(owner, layer, "Group", new ArrayList<Content>(Collections.singletonList(inner)), null);
        List<KeyPath> found = new ArrayList<>();
        // The last argument starts as an empty path that gathers names on the way down. The single
        // result must point to the inner group and carry both keys.
        outer.resolveKeyPath(new KeyPath("Group", "Inner"), 0, found, new KeyPath());
        assertEquals(1, found.size());
        assertSame(inner, found.get(0).getResolved());
        assertEquals(Arrays.asList("Group", "Inner"), found.get(0).keys);
        found.clear();
        // A leading "**" reaches the same inner group, still giving one result, not one per depth.
        outer.resolveKeyPath(new KeyPath("**", "Inner"), 0, found, new KeyPath());
        assertEquals(1, found.size());
        found.clear();
        // No child is named "Other", so nothing is added.
        outer.resolveKeyPath(new KeyPath("Group", "Other"), 0, found, new KeyPath());
        assertTrue(found.isEmpty());
    }

    @Test
    public void integerAnimationInterpolatesBetweenTwoKeyframes() {
        // The expected values fit each keyframe covering half the progress range: 0.25 sits
        // halfway from 0 to 100, giving 50, and 0.75 sits halfway from 100 to 200, giving 150.
        KeyframeAnimation<Integer, Integer> animation = new IntegerKeyframeAnimation(Arrays.asList(
                new Keyframe<>(0, 100, 0f, 0.5f, null), new Keyframe<>(100, 200, 0.5f, 1f, null))).createAnimation();
        final int[] changes = {0};
        animation.addUpdateListener(() -> changes[0]++);
        // Before any progress is set, the value is the first keyframe's start.
        assertEquals(0, (int) animation.getValue());
        animation.setProgress(0.25f);
        assertEquals(50, (int) animation.getValue());
        animation.setProgress(0.75f);
        assertEquals(150, (int) animation.getValue());
        // Setting the same progress again must not notify, so the listener counts only the two
        // real changes.
        animation.setProgress(0.75f);
        assertEquals(2, changes[0]);
    }

    @Test
    public void fillContentDrawsItsPathInItsColour() {
        BaseLayer layer = new BaseLayer();
        // The colour animates from red to blue, and the opacity is a single keyframe of 50.
        FillData data = new FillData("Fill 1", Path.FillType.WINDING,
                new ColorValue(Arrays.asList(new Keyframe<>(Color.RED, Color.BLUE, 0f, 1f, null))),
                new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(50))));
        // Building the fill registers its animations on the layer; the test expects exactly two.
        FillContent fill = new FillContent(owner, layer, data);
        final Path square = new Path();
        square.addRect(0, 0, 10, 20, Path.Direction.CW);
        // The fill draws the paths of the contents that come after it, so the square goes in the
        // second list.
        fill.setContents(Collections.<Content>emptyList(), Collections.<Content>singletonList(new PathContent() {
            @Override public Path getPath() { return square; }
            @Override public void setContents(List<Content> before, List<Content> after) { }
        }));
        final RectF drawn = new RectF();
        final int[] colour = {0, 0};
        // This canvas records the last path's bounds, colour and alpha instead of drawing.
        Canvas canvas = new Canvas() {
            @Override public void drawPath(Path path, Paint paint) {
                path.computeBounds(drawn, true);
                // The mask drops the alpha byte so that colour and alpha are checked apart.
                colour[0] = paint.getColor() & 0xFFFFFF;
                colour[1] = paint.getAlpha();
            }
        };
        // With parent alpha 255, opacity 50 gives 50% of 255 = 127.5, expected as 127, and the
        // colour is still red at progress 0.
        fill.draw(canvas, new Matrix(), 255);
        assertEquals(0xFF0000, colour[0]);
        assertEquals(127, colour[1]);
        assertEquals(new RectF(0, 0, 10, 20), drawn);
        assertEquals(2, layer.animations.size());
        // The first registered animation is the colour one, as the blue result after the second
        // draw shows. Moving it must invalidate the owner exactly once.
        layer.animations.get(0).setProgress(1f);
        assertEquals(1, invalidations);
        fill.draw(canvas, new Matrix(), 255);
        assertEquals(0x0000FF, colour[0]);
    }
}

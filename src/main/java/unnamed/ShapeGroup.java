/*
 * Renders one shape group of an animation. It is built from child content models plus an optional
 * transform model, which drives the group's matrix and opacity and redraws the owner when it
 * changes. draw, getBounds and getPath all apply that transform, then walk the children from last
 * to first. The matrix and path fields are scratch space that those calls share and overwrite.
 * Greedy children take in the contents listed after them while the group is built, and key paths
 * resolve through the group by its name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup implements DrawingContent, PathContent, KeyframeAnimation.Listener, KeyPathElement {
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public final String name;
    public final AnimationOwner drawable;
    public final List<Content> items;
    @Nullable
    public TransformAnimation transform;
    @Nullable
    public List<PathContent> contentsNodes;

    public ShapeGroup(AnimationOwner drawable, BaseLayer layer, ShapeGroupModel shapeGroup) {
        // The transform model is itself one of the items; createContents adds whatever content it
        // creates like any other item, and findTransform also returns it to drive the group's
        // matrix.
        this(drawable, layer, shapeGroup.getName(), createContents(drawable, layer, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    /**
     * Models whose create returns null are skipped, so the result can be shorter than
     * childModels.
     */
    public static List<Content> createContents(AnimationOwner drawable, BaseLayer layer, List<ContentModel> childModels) {
        List<Content> contents = new ArrayList<>(childModels.size());
        for (int i = 0; i < childModels.size(); i++) {
            Content content = childModels.get(i).create(drawable, layer);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    @Nullable
    public static TransformModel findTransform(List<ContentModel> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel contentModel = contentModels.get(i);
            if (contentModel instanceof TransformModel) {
                return (TransformModel) contentModel;
            }
        }
        return null;
    }

    public ShapeGroup(AnimationOwner drawable, BaseLayer layer, String name, List<Content> contents, @Nullable TransformModel transform) {
        this.name = name;
        this.drawable = drawable;
        this.items = contents;
        // The transform's animations join the layer, and this group listens for changes so each
        // one calls invalidateSelf on the owner.
        if (transform != null) {
            this.transform = transform.createAnimation();
            this.transform.addAnimationsToLayer(layer);
            this.transform.addListener(this);
        }
        List<GreedyContent> greedyContents = new ArrayList<>();
        // Greedy items are collected last to first and then walked backwards, so absorbContent
        // runs in the items' original order. Each call gets an iterator that starts at the end of
        // the same list that became items, so absorbing changes this group's children.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            if (content instanceof GreedyContent) {
                greedyContents.add((GreedyContent) content);
            }
        }
        for (int i = greedyContents.size() - 1; i >= 0; i--) {
            GreedyContent greedyContent = greedyContents.get(i);
            greedyContent.absorbContent(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Children are visited from last to first. Child i gets the outer contentsBefore plus the
        // items after it, and the items before it as contentsAfter. For three items, item 2 gets
        // the outer list and [0, 1], and item 1 gets the outer list plus item 2, and [0].
        List<Content> myContentsBefore = new ArrayList<>(contentsBefore.size() + this.items.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = this.items.size() - 1; i >= 0; i--) {
            Content content = this.items.get(i);
            content.setContents(myContentsBefore, this.items.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            // opacity is a percentage, alpha is 0..255
            parentAlpha = (int) (this.transform.getOpacity().getValue().intValue() / 100.0f * parentAlpha / 255.0f * 255.0f);
        }
        // Items are drawn from last to first, so item 0 is painted last and ends up on top.
        for (int i = this.items.size() - 1; i >= 0; i--) {
            Object content = this.items.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).draw(canvas, this.matrix, parentAlpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        // The same matrix as in draw, so children report bounds in the parent's space.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int i = this.items.size() - 1; i >= 0; i--) {
            Content content = this.items.get(i);
            if (content instanceof DrawingContent) {
                ((DrawingContent) content).getBounds(this.bounds, this.matrix);
                // An empty outBounds on entry is replaced by the first child's bounds instead of
                // being joined with a zero rectangle.
                if (outBounds.isEmpty()) {
                    outBounds.set(this.bounds);
                } else {
                    outBounds.set(Math.min(outBounds.left, this.bounds.left), Math.min(outBounds.top, this.bounds.top), Math.max(outBounds.right, this.bounds.right), Math.max(outBounds.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        if (!keyPath.matchesKey(getName(), depth)) {
            return;
        }
        // A group named "__container" adds nothing to the key path and can't be a match itself; it
        // only passes the search down to its children.
        if (!"__container".equals(getName())) {
            KeyPath groupKeyPath = currentPartialKeyPath.withKey(getName());
            if (keyPath.matchesFully(getName(), depth)) {
                accumulator.add(groupKeyPath.withResolved(this));
            }
            currentPartialKeyPath = groupKeyPath;
        }
        if (keyPath.shouldPropagate(getName(), depth)) {
            // The depth moves forward by however many key parts this group's name used up before
            // the children are searched.
            int newDepth = depth + keyPath.getMatchDepth(getName(), depth);
            for (int i = 0; i < this.items.size(); i++) {
                Content content = this.items.get(i);
                if (content instanceof KeyPathElement) {
                    ((KeyPathElement) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Only the transform's properties can take callbacks; without a transform the call does
        // nothing.
        if (this.transform != null) {
            this.transform.applyValueCallback(property, callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Only the group's own transform is used here, with no parent matrix, and each child path
        // is added with it applied.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        for (int i = this.items.size() - 1; i >= 0; i--) {
            Content content = this.items.get(i);
            if (content instanceof PathContent) {
                PathContent pathContent = (PathContent) content;
                this.path.addPath(pathContent.getPath(), this.matrix);
            }
        }
        return this.path;
    }

    public Matrix getTransformationMatrix() {
        // With a transform, its own matrix object is returned. Without one, the shared scratch
        // matrix is returned reset to identity, and a later draw, getBounds or getPath call will
        // overwrite it.
        if (this.transform != null) {
            return this.transform.getMatrix();
        }
        this.matrix.reset();
        return this.matrix;
    }

    public List<PathContent> getPathContents() {
        // The list is built once on the first call, in item order, and is not rebuilt later.
        if (this.contentsNodes == null) {
            this.contentsNodes = new ArrayList<>();
            for (int i = 0; i < this.items.size(); i++) {
                Content content = this.items.get(i);
                if (content instanceof PathContent) {
                    this.contentsNodes.add((PathContent) content);
                }
            }
        }
        return this.contentsNodes;
    }
}

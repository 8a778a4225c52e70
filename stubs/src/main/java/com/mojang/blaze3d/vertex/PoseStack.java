// Stand-in for Mojang's Blaze3D (com.mojang.blaze3d): the pose stack, reduced to a stack of scale factors.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    /** Stand-in record: the current pose's x/y/z scale right after the latest m_85841_ call (kept after the pose is popped). */
    public float[] lastScale = {1, 1, 1};

    public PoseStack() {
        poses.push(new float[] {1, 1, 1});
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
        lastScale = pose.clone();
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }
}

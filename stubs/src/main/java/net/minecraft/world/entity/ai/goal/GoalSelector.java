// Stand-in for Minecraft 1.18.2 (net.minecraft): a mob's goals by priority; each tick starts the goals that can be
// used, stops those that can no longer continue and ticks the running ones (flags are not arbitrated).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();
    private final List<Goal> running = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.put(goal, priority); }

    /** Stand-in: the registered goals, in priority order. */
    public List<Goal> goals() {
        List<Goal> all = new ArrayList<>(goals.keySet());
        all.sort(Comparator.comparing(goals::get));
        return all;
    }

    public void m_25373_() {
        for (Goal g : goals()) {
            if (running.contains(g) && !g.m_8045_()) { g.m_8041_(); running.remove(g); }
            else if (!running.contains(g) && g.m_8036_()) { g.m_8056_(); running.add(g); }
        }
        new ArrayList<>(running).forEach(Goal::m_8037_);
    }
}

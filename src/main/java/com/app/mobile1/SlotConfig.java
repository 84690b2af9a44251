/*
 * Holds sixteen integer layout values with fixed defaults and a set of methods that call one
 * another. Most methods first call another method of this class and then call one method on a
 * newly created Slot helper. Several repeat that pair twice. No helper is kept in a field, and the
 * call graph has no cycles, so every chain ends in a method that makes no calls.
 */
package com.app.mobile1;

public class SlotConfig {
    /**
     * Public and mutable, so any holder of the object can change these defaults.
     */
    public int width = 69;
    public int height = 60;
    public int top = 18;
    public int left = 20;
    public int right = 45;
    public int bottom = 65;
    public int margin = 96;
    public int padding = 81;
    public int spacing = 75;
    public int gap = 83;
    public int weight = 57;
    public int scale = 71;
    public int offset = 83;
    public int depth = 85;
    public int radius = 55;
    public int span = 65;

    public void prepare() {
        for (int i = 0; i < 2; i++) {

        }

        // Runs group, which creates a SlotList, before creating a SlotBuffer, so one call creates
        // two helpers.
        group();
        new SlotBuffer().refresh();
    }

    public void arrange() {
        for (int i = 0; i < 3; i++) {

        }

        // Creates one SlotCursor after stall.
        stall();
        new SlotCursor().advance();
    }

    public void pause() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void settle() {
        for (int i = 0; i < 1; i++) {

        }

        // The mark-and-measure pair runs twice, so two SlotLayout instances are created.
        mark();
        new SlotLayout().measure();
        mark();
        new SlotLayout().measure();
    }

    public void shift() {
        for (int i = 0; i < 4; i++) {

        }

        hold();
        new SlotRange().shrink();
    }

    public void fill() {
        for (int i = 0; i < 5; i++) {

        }

        trim();
        new SlotRow().format();
    }

    public void gather() {
        for (int i = 0; i < 5; i++) {

        }

        extend();
        new SlotLedger().enter();
    }

    public void hold() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void iterate() {
        for (int i = 0; i < 1; i++) {

        }

        // Each arrange creates one SlotCursor, so this method creates four helpers in all.
        arrange();
        new SlotVisitor().scan();
        arrange();
        new SlotVisitor().scan();
    }

    public void idle() {
    }

    public void kick() {
        for (int i = 0; i < 4; i++) {

        }

        fill();
        new SlotRow().query();
    }

    public void link() {
        for (int i = 0; i < 3; i++) {

        }

        delay();
        new SlotQueue().poll();
    }

    public void mark() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void nudge() {
        for (int i = 0; i < 2; i++) {

        }

        // Each lift creates 21 helpers, so this method creates 44, counting the two SlotLayout
        // instances.
        lift();
        new SlotLayout().invalidate();
        lift();
        new SlotLayout().invalidate();
    }

    public void order() {
        for (int i = 0; i < 2; i++) {

        }

        settle();
        new SlotRange().extendRange();
    }

    public void push() {
        for (int i = 0; i < 5; i++) {

        }

        shift();
        new SlotOption().choose();
    }

    public void queue() {
        for (int i = 0; i < 4; i++) {

        }

        pause();
        new SlotRecord().append();
    }

    public void rotate() {
        for (int i = 0; i < 4; i++) {

        }

        gather();
        new SlotUnit().fit();
    }

    public void stall() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void align() {
        for (int i = 0; i < 2; i++) {

        }

        // Each zero creates three helpers through keep and shift, so this method creates eight,
        // including both SlotHeader instances.
        zero();
        new SlotHeader().hide();
        zero();
        new SlotHeader().hide();
    }

    public void balance() {
        for (int i = 0; i < 3; i++) {

        }

        // Each prepare creates two helpers, so this method creates six.
        prepare();
        new SlotRow().justify();
        prepare();
        new SlotRow().justify();
    }

    public void collect() {
        for (int i = 0; i < 2; i++) {

        }

        // Each sort creates 20 helpers, so this method creates 42.
        sort();
        new SlotSwitch().toggle();
        sort();
        new SlotSwitch().toggle();
    }

    public void distribute() {
        for (int i = 0; i < 4; i++) {

        }

        // Each rotate creates six helpers through gather and extend, so this method creates 14.
        rotate();
        new SlotWindow().resize();
        rotate();
        new SlotWindow().resize();
    }

    public void expand() {
        for (int i = 0; i < 5; i++) {

        }

        collect();
        new SlotDigest().compute();
    }

    public void flush() {
        for (int i = 0; i < 2; i++) {

        }

        lift();
        new SlotPolicy().negotiate();
    }

    public void group() {
        for (int i = 0; i < 4; i++) {

        }

        delay();
        new SlotList().keepAll();
    }

    public void hop() {
        for (int i = 0; i < 1; i++) {

        }

        open();
        new SlotEmitter().emit();
    }

    public void insert() {
        for (int i = 0; i < 3; i++) {

        }

        pause();
        new SlotTimer().tick();
        pause();
        new SlotTimer().tick();
    }

    public void join() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void keep() {
        for (int i = 0; i < 1; i++) {

        }

        shift();
        new SlotRoute().route();
    }

    public void lift() {
        for (int i = 0; i < 4; i++) {

        }

        // sort runs first and makes 20 helpers, then this method makes a SlotTracker, for 21.
        sort();
        new SlotTracker().track();
    }

    public void merge() {
        for (int i = 0; i < 2; i++) {

        }

        hop();
        new SlotVisitor().navigate();
        hop();
        new SlotVisitor().navigate();
    }

    public void nest() {
        for (int i = 0; i < 3; i++) {

        }

        hold();
        new SlotTicket().stamp();
    }

    public void open() {
        for (int i = 0; i < 2; i++) {

        }

        // repeat creates 20 helpers before the SlotKey.
        repeat();
        new SlotKey().lookup();
    }

    public void pack() {
        for (int i = 0; i < 3; i++) {

        }

        // align creates eight helpers before the SlotLedger, so one pack creates nine.
        align();
        new SlotLedger().close();
    }

    public void quantize() {
        for (int i = 0; i < 5; i++) {

        }

        settle();
        new SlotPolicy().match();
    }

    public void repeat() {
        for (int i = 0; i < 3; i++) {

        }

        // Two packs of nine helpers plus two SlotZone instances give 20.
        pack();
        new SlotZone().place();
        pack();
        new SlotZone().place();
    }

    public void sort() {
        for (int i = 0; i < 3; i++) {

        }

        // Two packs of nine helpers plus two SlotRegistry instances give 20.
        pack();
        new SlotRegistry().register();
        pack();
        new SlotRegistry().register();
    }

    public void trim() {
        for (int i = 0; i < 5; i++) {

        }

        hold();
        new SlotSwitch().invert();
    }

    public void unpack() {
        for (int i = 0; i < 4; i++) {

        }

        // Two nudges of 44 helpers plus two SlotJob instances give 90, the most of any method
        // here.
        nudge();
        new SlotJob().complete();
        nudge();
        new SlotJob().complete();
    }

    public void verify() {
        for (int i = 0; i < 2; i++) {

        }

        nest();
        new SlotZone().clear();
    }

    public void delay() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void extend() {
        for (int i = 0; i < 1; i++) {

        }

        zero();
        new SlotJob().complete();
    }

    public void spread() {
        for (int i = 0; i < 1; i++) {

        }

        // Each extend creates four helpers, so this method creates ten.
        extend();
        new SlotCursor().move();
        extend();
        new SlotCursor().move();
    }

    public void zero() {
        for (int i = 0; i < 1; i++) {

        }

        // keep runs shift, which creates a SlotRange, and then creates a SlotRoute; the SlotWriter
        // comes last.
        keep();
        new SlotWriter().write();
    }

}

// Stand-in for Minecraft 1.18.2 (net.minecraft): packet buffers, a plain growable byte buffer.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes with Java data streams rather than a Netty buffer, so a buffer only writes; reading needs
 * a second buffer built from the first, unlike Minecraft's, which reads and writes the same bytes.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public FriendlyByteBuf() {}

    /** Stand-in: a buffer to read what another buffer wrote. */
    public FriendlyByteBuf(FriendlyByteBuf written) {
        in = new DataInputStream(new ByteArrayInputStream(written.bytes.toByteArray()));
    }

    private interface Write { void run() throws IOException; }
    private interface Read<T> { T run() throws IOException; }
    private FriendlyByteBuf w(Write w) {
        try { w.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }
    private <T> T r(Read<T> r) {
        try { return r.run(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeInt(int v) { return w(() -> out.writeInt(v)); }
    public int readInt() { return r(in::readInt); }
    public FriendlyByteBuf writeDouble(double v) { return w(() -> out.writeDouble(v)); }
    public double readDouble() { return r(in::readDouble); }
    public FriendlyByteBuf writeBoolean(boolean v) { return w(() -> out.writeBoolean(v)); }
    public boolean readBoolean() { return r(in::readBoolean); }
    /**
     * Uses Java's writeUTF with a two-byte length; Minecraft writes a VarInt length.
     */
    public FriendlyByteBuf m_130070_(String s) { return w(() -> out.writeUTF(s)); }
    public String m_130277_() { return r(in::readUTF); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }

    /**
     * Writes three ints here; Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    /**
     * A boolean marks null here, where Minecraft writes an end tag id.
     */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        writeBoolean(tag != null);
        return tag == null ? this : w(() -> writeValue(tag));
    }
    public CompoundTag m_130260_() { return readBoolean() ? (CompoundTag) r(this::readValue) : null; }

    /**
     * limitedTag is ignored, the item goes as its registry name and the count as an int, where
     * Minecraft writes a numeric item id and a byte count.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            writeInt(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        ItemStack stack = new ItemStack(item, readInt());
        stack.m_41751_(m_130260_());
        return stack;
    }

    private void writeValue(Object v) throws IOException {
        if (v instanceof CompoundTag c) {
            out.writeByte(10);
            out.writeInt(c.m_128431_().size());
            for (String k : c.m_128431_()) { out.writeUTF(k); writeValue(c.values.get(k)); }
        } else if (v instanceof ListTag l) {
            out.writeByte(9);
            out.writeInt(l.size());
            for (Tag t : l) writeValue(t);
        } else if (v instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
        else if (v instanceof Short s) { out.writeByte(2); out.writeShort(s); }
        else if (v instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
        else if (v instanceof Long l) { out.writeByte(4); out.writeLong(l); }
        else if (v instanceof Float f) { out.writeByte(5); out.writeFloat(f); }
        else if (v instanceof Double d) { out.writeByte(6); out.writeDouble(d); }
        else { out.writeByte(8); out.writeUTF((String) v); }
    }

    private Object readValue() throws IOException {
        switch (in.readByte()) {
            case 10: {
                CompoundTag c = new CompoundTag();
                for (int n = in.readInt(); n > 0; n--) c.values.put(in.readUTF(), readValue());
                return c;
            }
            case 9: {
                ListTag l = new ListTag();
                for (int n = in.readInt(); n > 0; n--) l.add((Tag) readValue());
                return l;
            }
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            default: return in.readUTF();
        }
    }

}

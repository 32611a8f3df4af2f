/*
 * Backs every typed message here with a DynamicMessage and its descriptor, so no generated
 * protobuf classes are needed. A subclass getter reads through a helper such as string or
 * messages, which looks the field up by name and casts the boxed value; nested messages are
 * rewrapped through a prototype's wrap. Writes go through Builder, which holds a
 * DynamicMessage.Builder, unwraps any message value to its DynamicMessage before storing it, and
 * on build hands the result to the prototype's wrap. Parsing uses the same Builder, so every path
 * ends in wrap to get the concrete type.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad module's protobuf messages. The values sit in a {@link DynamicMessage} of the message's
 * descriptor ({@link PbSchema}); a subclass gives the typed getters its callers read, and its {@link Builder}
 * the typed setters. Parsing and writing are protobuf's own.
 */
public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {
    /**
     * The message's only state: every AbstractMessage method below delegates to it, and it is set
     * once in the constructor.
     */
    protected final DynamicMessage data;

    protected PbMessage(DynamicMessage data) {
        this.data = data;
    }

    /** The same message type around other values. */
    protected abstract M wrap(DynamicMessage data);

    @SuppressWarnings("unchecked")
    public Builder<M, ?> newBuilderForType() {
        // Starts from an empty DynamicMessage builder of this descriptor with this message as
        // prototype, so build wraps into the same subclass. Subclasses that have their own Builder
        // override this to return that typed builder.
        return new Builder<>((M) this, DynamicMessage.newBuilder(getDescriptorForType()));
    }

    @SuppressWarnings("unchecked")
    public Builder<M, ?> toBuilder() {
        // Copies the current values into a new DynamicMessage builder; the original message stays
        // as it was, since DynamicMessage is immutable.
        return new Builder<>((M) this, data.toBuilder());
    }

    @Override public Descriptor getDescriptorForType() { return data.getDescriptorForType(); }
    @Override public Map<FieldDescriptor, Object> getAllFields() { return data.getAllFields(); }
    @Override public boolean hasField(FieldDescriptor field) { return data.hasField(field); }
    @Override public Object getField(FieldDescriptor field) { return data.getField(field); }
    @Override public int getRepeatedFieldCount(FieldDescriptor field) { return data.getRepeatedFieldCount(field); }
    @Override public Object getRepeatedField(FieldDescriptor field, int index) { return data.getRepeatedField(field, index); }
    @Override public UnknownFieldSet getUnknownFields() { return data.getUnknownFields(); }
    /**
     * Builds a new wrapper around the descriptor's default message on each call, rather than
     * returning a subclass's DEFAULT, so results are equal by content but not by identity.
     */
    @Override public M getDefaultInstanceForType() { return wrap(DynamicMessage.getDefaultInstance(getDescriptorForType())); }

    @Override
    public Parser<M> getParserForType() {
        // A new parser is made on each call. It merges the input into a builder from
        // newBuilderForType and finishes with buildPartial, so a parse yields the same subclass as
        // the message the parser came from.
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                try {
                    return newBuilderForType().mergeFrom(input, registry).buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        };
    }

    // ---- typed reads for the subclasses

    private FieldDescriptor field(String name) {
        // findFieldByName returns null when the descriptor has no field of that name, so the name
        // in each getter must match the schema spec exactly, or the read that follows fails.
        return getDescriptorForType().findFieldByName(name);
    }

    /**
     * Each cast assumes the boxed type protobuf uses for the declared field type (String, Integer,
     * Long, Boolean or Double). A mismatch, such as int32 on an int64 field, throws
     * ClassCastException. Unset singular fields give their defaults, so none of these return null.
     */
    protected String string(String name) { return (String) data.getField(field(name)); }
    protected int int32(String name) { return (Integer) data.getField(field(name)); }
    protected long int64(String name) { return (Long) data.getField(field(name)); }
    protected boolean bool(String name) { return (Boolean) data.getField(field(name)); }
    protected double float64(String name) { return (Double) data.getField(field(name)); }
    /**
     * Counts the entries of a repeated field without building a list; on a map field it counts raw
     * entries, duplicate keys included.
     */
    protected int count(String name) { return data.getRepeatedFieldCount(field(name)); }

    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String name) {
        // Wraps the stored list in a read-only view. The cast is unchecked, so T must match the
        // field's element type, or the caller gets a ClassCastException when reading an element.
        return Collections.unmodifiableList((List<T>) data.getField(field(name)));
    }

    protected <T extends PbMessage<T>> T message(String name, T prototype) {
        // For an unset singular message field, DynamicMessage returns the type's default instance,
        // so this returns a default-valued wrapper and never null.
        return prototype.wrap(unwrap((Message) data.getField(field(name))));
    }

    protected <T extends PbMessage<T>> List<T> messages(String name, T prototype) {
        List<T> result = new ArrayList<>();
        // Each element is unwrapped and rewrapped, so every call allocates new wrappers; the
        // result keeps stored order.
        for (Object value : (List<?>) data.getField(field(name))) {
            result.add(prototype.wrap(unwrap((Message) value)));
        }
        return Collections.unmodifiableList(result);
    }

    @SuppressWarnings("unchecked")
    protected <K, V> Map<K, V> map(String name) {
        // The entry's key and value are found by the field names "key" and "value" on each entry's
        // own descriptor. A repeated key overwrites the earlier value while keeping its first
        // position, so entries ("k",1.0),("j",5.0),("k",2.0) give {k=2.0, j=5.0}.
        Map<K, V> result = new LinkedHashMap<>();
        for (Object value : (List<?>) data.getField(field(name))) {
            Message entry = (Message) value;
            Descriptor type = entry.getDescriptorForType();
            result.put((K) entry.getField(type.findFieldByName("key")), (V) entry.getField(type.findFieldByName("value")));
        }
        return Collections.unmodifiableMap(result);
    }

    /**
     * Turns any message into a DynamicMessage: a PbMessage gives up its backing data, a
     * DynamicMessage passes through, and any other message is copied field by field into a new
     * DynamicMessage of its descriptor. Keeping stored values as DynamicMessage lets wrap rewrap
     * them on read.
     */
    static DynamicMessage unwrap(Message message) {
        if (message instanceof PbMessage) {
            return ((PbMessage<?>) message).data;
        }
        if (message instanceof DynamicMessage) {
            return (DynamicMessage) message;
        }
        return DynamicMessage.newBuilder(message.getDescriptorForType()).mergeFrom(message).build();
    }

    /** Builder of a message; a message's own builder adds the typed setters. */
    public static class Builder<M extends PbMessage<M>, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {
        /**
         * Passed to build so that wrap yields the caller's concrete message type; the prototype's
         * own values are never copied into the builder.
         */
        private final M prototype;
        private final DynamicMessage.Builder data;

        protected Builder(M prototype) {
            // Starts empty rather than from the prototype's values, so a builder from a typed
            // newBuilder has every field unset.
            this(prototype, DynamicMessage.newBuilder(prototype.getDescriptorForType()));
        }

        Builder(M prototype, DynamicMessage.Builder data) {
            this.prototype = prototype;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // Unchecked, but it holds as long as each subclass passes itself as B, as the typed
            // builders here do.
            return (B) this;
        }

        private FieldDescriptor field(String name) {
            return data.getDescriptorForType().findFieldByName(name);
        }

        protected B set(String name, Object value) {
            // Message values are unwrapped first, so nested values inside the DynamicMessage
            // builder stay DynamicMessage; scalars pass through unchanged and must fit the field's
            // type.
            data.setField(field(name), value instanceof Message ? unwrap((Message) value) : value);
            return self();
        }

        protected B add(String name, Object value) {
            data.addRepeatedField(field(name), value instanceof Message ? unwrap((Message) value) : value);
            return self();
        }

        /**
         * Appends the values in iteration order; if a later value is rejected, the earlier ones
         * stay added.
         */
        protected B addAll(String name, Iterable<?> values) {
            for (Object value : values) {
                add(name, value);
            }
            return self();
        }

        protected B putAll(String name, Map<?, ?> values) {
            // field(name) must be a map field, so getMessageType gives the entry type with key and
            // value fields. Each pair becomes one appended entry message, and existing entries are
            // kept.
            Descriptor entryType = field(name).getMessageType();
            for (Map.Entry<?, ?> e : values.entrySet()) {
                data.addRepeatedField(field(name), DynamicMessage.newBuilder(entryType)
                        .setField(entryType.findFieldByName("key"), e.getKey())
                        .setField(entryType.findFieldByName("value"), e.getValue()).build());
            }
            return self();
        }

        /**
         * build checks that the DynamicMessage is initialized and buildPartial skips that check;
         * both hand the result to the prototype's wrap.
         */
        @Override public M build() { return prototype.wrap(data.build()); }
        @Override public M buildPartial() { return prototype.wrap(data.buildPartial()); }
        @Override public B clone() { return (B) new Builder<>(prototype, data.clone()); }
        @Override public B clear() { data.clear(); return self(); }
        @Override public boolean isInitialized() { return data.isInitialized(); }
        @Override public M getDefaultInstanceForType() { return prototype.getDefaultInstanceForType(); }
        @Override public Descriptor getDescriptorForType() { return data.getDescriptorForType(); }
        @Override public Map<FieldDescriptor, Object> getAllFields() { return data.getAllFields(); }
        @Override public Message.Builder newBuilderForField(FieldDescriptor field) { return data.newBuilderForField(field); }
        @Override public boolean hasField(FieldDescriptor field) { return data.hasField(field); }
        @Override public Object getField(FieldDescriptor field) { return data.getField(field); }
        @Override public B setField(FieldDescriptor field, Object value) { data.setField(field, value); return self(); }
        @Override public B clearField(FieldDescriptor field) { data.clearField(field); return self(); }
        @Override public int getRepeatedFieldCount(FieldDescriptor field) { return data.getRepeatedFieldCount(field); }
        @Override public Object getRepeatedField(FieldDescriptor field, int index) { return data.getRepeatedField(field, index); }
        @Override public B setRepeatedField(FieldDescriptor field, int index, Object value) { data.setRepeatedField(field, index, value); return self(); }
        @Override public B addRepeatedField(FieldDescriptor field, Object value) { data.addRepeatedField(field, value); return self(); }
        @Override public UnknownFieldSet getUnknownFields() { return data.getUnknownFields(); }
        @Override public B setUnknownFields(UnknownFieldSet unknownFields) { data.setUnknownFields(unknownFields); return self(); }

        @Override
        public B mergeFrom(Message other) {
            // Unwraps the other message so that a PbMessage merges by its backing data. Repeated
            // fields append, and set singular fields overwrite, following protobuf merge rules.
            data.mergeFrom(unwrap(other));
            return self();
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            // Reads the wire form straight into the DynamicMessage builder; the parser's
            // parsePartialFrom relies on this path.
            data.mergeFrom(input, registry);
            return self();
        }
    }
}

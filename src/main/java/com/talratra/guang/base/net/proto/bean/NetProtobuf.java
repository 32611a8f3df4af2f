/*
 * Decodes the server's protobuf envelope without generated classes. A static block builds a proto3
 * schema for a Response message when the class loads. Response parses bytes into a DynamicMessage
 * of that type, offers typed getters for code, msg and data, and passes every Message method on to
 * the wrapped DynamicMessage. The caller parses the data bytes as a further message.
 */
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.Map;

/** The envelope of the server's protobuf answers: a result code, a message and the payload (another message's bytes). */
public final class NetProtobuf {
    /**
     * One descriptor shared by every Response. Each getter looks up its field by name on this
     * descriptor.
     */
    private static final Descriptor RESPONSE_TYPE;

    static {
        // Field numbers 1, 2 and 3 are the wire tags and must match the sender's schema. If a
        // number or type differs, the value ends up in unknown fields or parsing fails.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("NetProtobuf.proto").setPackage("NetProtobuf").setSyntax("proto3")
                .addMessageType(DescriptorProto.newBuilder().setName("Response")
                        .addField(field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                        .addField(field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES)))
                .build();
        // The schema is built with no dependencies. A validation failure is rethrown unchecked, so
        // loading the class fails with ExceptionInInitializerError.
        try {
            RESPONSE_TYPE = FileDescriptor.buildFrom(file, new FileDescriptor[0]).findMessageTypeByName("Response");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private NetProtobuf() {
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        // In a proto3 file, LABEL_OPTIONAL without proto3_optional marks a plain singular field,
        // so an absent field reads back as its default value.
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    public static final class Response extends AbstractMessage {
        private final DynamicMessage data;

        private Response(DynamicMessage data) {
            this.data = data;
        }

        /**
         * Malformed bytes throw InvalidProtocolBufferException instead of returning a partial
         * Response.
         */
        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE_TYPE, bytes));
        }

        /**
         * The getters never see null, because proto3 defaults apply. For example, an empty byte
         * array parses to code 0, msg "" and data ByteString.EMPTY.
         */
        public int getCode() {
            return (Integer) data.getField(RESPONSE_TYPE.findFieldByName("code"));
        }

        public String getMsg() {
            return (String) data.getField(RESPONSE_TYPE.findFieldByName("msg"));
        }

        public ByteString getData() {
            return (ByteString) data.getField(RESPONSE_TYPE.findFieldByName("data"));
        }

        @Override public Descriptor getDescriptorForType() { return RESPONSE_TYPE; }
        @Override public Map<FieldDescriptor, Object> getAllFields() { return data.getAllFields(); }
        @Override public boolean hasField(FieldDescriptor field) { return data.hasField(field); }
        @Override public Object getField(FieldDescriptor field) { return data.getField(field); }
        @Override public int getRepeatedFieldCount(FieldDescriptor field) { return data.getRepeatedFieldCount(field); }
        @Override public Object getRepeatedField(FieldDescriptor field, int index) { return data.getRepeatedField(field, index); }
        @Override public UnknownFieldSet getUnknownFields() { return data.getUnknownFields(); }
        /**
         * Builds a fresh wrapper around the DynamicMessage default instance of the same type.
         */
        @Override public Message getDefaultInstanceForType() { return new Response(DynamicMessage.getDefaultInstance(RESPONSE_TYPE)); }
        /**
         * These builders come from DynamicMessage, so their build() returns a DynamicMessage, not
         * a Response.
         */
        @Override public Message.Builder newBuilderForType() { return data.newBuilderForType(); }
        @Override public Message.Builder toBuilder() { return data.toBuilder(); }
        @Override public Parser<? extends Message> getParserForType() { return data.getParserForType(); }
    }
}

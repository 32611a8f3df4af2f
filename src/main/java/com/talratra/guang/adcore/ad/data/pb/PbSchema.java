/*
 * Builds a proto3 file descriptor at run time. The constructor names the file and package and
 * records its dependency files. Each message() call appends one message type parsed from
 * "name:type" entries. The first type() or file() call builds the file once and caches it.
 * Messages added after that first call do not appear in the cached descriptor.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.DescriptorValidationException;
import com.google.protobuf.Descriptors.FileDescriptor;

/**
 * The descriptors of the ad module's protobuf files, built at run time from a short field list per message
 * ("name:type", "name:*type" for a repeated field, "name:map&lt;string,double&gt;", a message type by its name).
 * Field numbers follow the order of the list.
 */
final class PbSchema {
    private final FileDescriptorProto.Builder file;
    private final FileDescriptor[] dependencies;
    private FileDescriptor built;

    PbSchema(String name, FileDescriptor... dependencies) {
        this.file = FileDescriptorProto.newBuilder().setName(name + ".proto").setPackage(name).setSyntax("proto3");
        for (FileDescriptor dependency : dependencies) {
            file.addDependency(dependency.getName());
        }
        this.dependencies = dependencies;
    }

    PbSchema message(String name, String... fields) {
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        // Numbers start at 1 and follow list order, so reordering the list changes field numbers:
        // message("Ad", "id:string", "tags:*string") gives id=1 and tags=2, repeated.
        int number = 1;
        for (String field : fields) {
            // An entry without a colon gives -1 here, so substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            int colon = field.indexOf(':');
            String fieldName = field.substring(0, colon);
            String type = field.substring(colon + 1);
            FieldDescriptorProto.Builder f = FieldDescriptorProto.newBuilder().setName(fieldName).setNumber(number++)
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
            if (type.startsWith("map<")) {
                // "map<string,double>" loses "map<" and the closing ">" to give "string,double",
                // which splits into the key type "string" and the value type "double".
                String[] kv = type.substring(4, type.length() - 1).split(",");
                // A field "scores" of message "Ad" gets a nested "ScoresEntry" type, referenced as
                // ".pkg.Ad.ScoresEntry". That entry type must be nested in the same message.
                String entry = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1) + "Entry";
                DescriptorProto.Builder entryType = DescriptorProto.newBuilder().setName(entry)
                        .setOptions(MessageOptions.newBuilder().setMapEntry(true));
                entryType.addField(typed(FieldDescriptorProto.newBuilder().setName("key").setNumber(1)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL), kv[0].trim()));
                entryType.addField(typed(FieldDescriptorProto.newBuilder().setName("value").setNumber(2)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL), kv[1].trim()));
                message.addNestedType(entryType);
                f.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED).setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName("." + file.getPackage() + "." + name + "." + entry);
            } else {
                if (type.startsWith("*")) {
                    f.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED);
                    type = type.substring(1);
                }
                typed(f, type);
            }
            message.addField(f);
        }
        file.addMessageType(message);
        return this;
    }

    private FieldDescriptorProto.Builder typed(FieldDescriptorProto.Builder f, String type) {
        switch (type) {
            case "string": return f.setType(FieldDescriptorProto.Type.TYPE_STRING);
            case "int32": return f.setType(FieldDescriptorProto.Type.TYPE_INT32);
            case "int64": return f.setType(FieldDescriptorProto.Type.TYPE_INT64);
            case "bool": return f.setType(FieldDescriptorProto.Type.TYPE_BOOL);
            case "double": return f.setType(FieldDescriptorProto.Type.TYPE_DOUBLE);
            default:
                // a message: of this file, or "file.Message" of a dependency
                return f.setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName("." + (type.contains(".") ? type : file.getPackage() + "." + type));
        }
    }

    /**
     * Being synchronized, concurrent first calls build only once. On a validation error, built
     * stays null and the next call tries again. An unknown name returns null.
     */
    synchronized Descriptor type(String name) {
        if (built == null) {
            try {
                built = FileDescriptor.buildFrom(file.build(), dependencies);
            } catch (DescriptorValidationException e) {
                throw new IllegalStateException(e);
            }
        }
        return built.findMessageTypeByName(name);
    }

    FileDescriptor file() {
        // This looks up the first message only to force the build; with no message added,
        // getMessageType(0) throws.
        type(file.getMessageType(0).getName());
        return built;
    }
}

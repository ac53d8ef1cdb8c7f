/*
 * Schema that works on a message's unknown-field set for hashing, equality, merging and size.
 * newInstance asks the message held in unknownFieldSchema for a builder and builds it.
 * getSerializedSize works out the size from each unknown-field entry and caches it in
 * memoizedSize, where -1 means it has not been computed yet.
 */
package com.google.android.gms;

import java.util.Objects;

public final class MessageSchema implements MessageSchema2 {
    public final MessageBase unknownFieldSchema;
    public final ExtensionHandler extensionSchema;
    public final UnknownFieldHandler schemaInfo;

    public MessageSchema(UnknownFieldHandler protocolMetadataSchema, ExtensionHandler extensionSchema,
            MessageBase unknownFieldSchema) {
        this.schemaInfo = protocolMetadataSchema;
        this.extensionSchema = extensionSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        // The null check runs after the fields are assigned, so a null extensionSchema still makes
        // the constructor throw.
        Objects.requireNonNull(extensionSchema);
    }

    @Override
    public void mergeFrom(ProtoMessage targetMessage, ProtoMessage messageToMerge) {
        SchemaHelpers.mergeUnknownFields(schemaInfo, targetMessage, messageToMerge);
    }

    @Override
    public Object newInstance() {
        return ((MessageBuilder) ((ProtoMessage) unknownFieldSchema).runMethod(5,
                null)).build();
    }

    @Override
    public int computeHashCode(Object message) {
        schemaInfo.getClass();
        return ((ProtoMessage) message).unknownFields.hashCode();
    }

    @Override
    public boolean isInitialized(Object message) {
        extensionSchema.getClass();
        SqlUtils.getExtensions(message);
        throw null;
    }

    @Override
    public int getSerializedSize(Object message) {
        schemaInfo.getClass();
        UnknownFields unknownFields = ((ProtoMessage) message).unknownFields;
        // A cached size is returned without scanning the entries again.
        int size = unknownFields.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each entry is sized as a group holding its field number and its bytes.
        for (int i = 0; i < unknownFields.count; i++) {
            // Shifting right by 3 drops the wire-type bits and leaves the field number; tag 26
            // gives field 3.
            int fieldNumber = unknownFields.tags[i] >>> 3;
            ByteData value = (ByteData) unknownFields.values[i];
            // The field-1 tag is counted twice, once to open the group and once to close it.
            // Example: with one-byte tags and field number 5, itemSize is 1 + 1 + 2 = 4.
            int groupTagsSize = CodedSizes.tagSize(1) << 1;
            int typeIdTagSize = CodedSizes.tagSize(2);
            int itemSize = CodedSizes.uint32Size(fieldNumber) + typeIdTagSize + groupTagsSize;
            size += CodedSizes.bytesSize(3, value) + itemSize;
        }
        // The result is stored on the unknown-field set, so later calls for the same set return it
        // directly.
        unknownFields.memoizedSize = size;
        return size;
    }

    @Override
    public void mergeFromBytes(Object targetMessage, byte[] data, int position, int limit, ParseRegistry registry) {
        ProtoMessage message = (ProtoMessage) targetMessage;
        // A message that still points at the shared DEFAULT set gets its own new instance, so the
        // shared set is left untouched.
        if (message.unknownFields == UnknownFields.DEFAULT) {
            message.unknownFields = UnknownFields.newInstance();
        }
        targetMessage
                .getClass();
        throw new ClassCastException();
    }

    @Override
    public boolean messagesEqual(ProtoMessage message, ProtoMessage other) {
        schemaInfo.getClass();
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public void makeImmutable(Object message) {
        schemaInfo.getClass();
        ((ProtoMessage) message).unknownFields.isMutable = false;
        extensionSchema.getClass();
        SqlUtils.getExtensions(message);
        throw null;
    }

    @Override
    public void writeTo(Object message, FieldWriter writer) {
        extensionSchema.getClass();
        SqlUtils.getExtensions(message);
        throw null;
    }
}

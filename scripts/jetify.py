#!/usr/bin/env python3
"""Does what Jetifier does for one class file: renames support-library class names in its constant
pool to their AndroidX names. arouter-api 1.5.2 sets arguments only on android.support.v4 fragments,
so its navigation hands androidx fragments no arguments unless _ARouter is jetified.
Usage: jetify.py CLASSFILE..."""
import struct
import sys

NAMES = {b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment'}


def jetify(path):
    data = open(path, 'rb').read()
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    i, n, changed = 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in NAMES.items():
                if old in text:
                    text = text.replace(old, new)
                    changed = True
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5,
                    18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):  # long and double take two slots
                n += 1
        n += 1
    out += data[i:]
    if changed:
        open(path, 'wb').write(bytes(out))


for p in sys.argv[1:]:
    jetify(p)

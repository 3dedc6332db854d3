#!/usr/bin/env python3
"""Points class files built against the old Android support library at their androidx twins.

Rewrites the UTF-8 entries of each class file's constant pool (lengths kept right), in place.
Usage: rewrite_support.py DIR...   (every .class file below each DIR)
"""
import os
import struct
import sys

NAMES = [
    (b'android/support/v4/app/FragmentActivity', b'androidx/fragment/app/FragmentActivity'),
    (b'android/support/v4/app/FragmentManager', b'androidx/fragment/app/FragmentManager'),
    (b'android/support/v4/app/FragmentTransaction', b'androidx/fragment/app/FragmentTransaction'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/content/FileProvider', b'androidx/core/content/FileProvider'),
]


def rewrite(data):
    if data[:4] != b'\xca\xfe\xba\xbe':
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5,
                    15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out)


for top in sys.argv[1:]:
    for root, _, files in os.walk(top):
        for name in files:
            if name.endswith('.class'):
                path = os.path.join(root, name)
                with open(path, 'rb') as f:
                    data = f.read()
                new = rewrite(data)
                if new != data:
                    with open(path, 'wb') as f:
                        f.write(new)

#!/usr/bin/env python3
"""The old support-library AARs (com.android.support 28, android.arch) define many of the same
resources as AndroidX, some attrs with other formats, which aapt v1 rejects. Remove from their res
every resource that an AndroidX/other library already defines, so each name has one definition
(the newer one) and the old R classes still get every name.
Usage: dedupe_old.py DIR  (DIR/<lib>/{AndroidManifest.xml,res})"""
import os, re, sys, xml.etree.ElementTree as ET
d = sys.argv[1]
ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
def pkg(lib):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, lib, 'AndroidManifest.xml')).read())
    return m.group(1) if m else ''
def rtype(e):
    t = e.tag
    if t == 'item': return e.get('type')
    if t.endswith('-array'): return 'array'
    return t
def entries(lib):
    """(path, tree or None, [(type, name, element)]) per res file"""
    res = os.path.join(d, lib, 'res')
    for sub in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        for f in sorted(os.listdir(os.path.join(res, sub))):
            p = os.path.join(res, sub, f)
            if sub.split('-')[0] == 'values':
                tree = ET.parse(p); yield p, tree, [(rtype(e), e.get('name'), e) for e in list(tree.getroot())]
            else:
                yield p, None, [(sub.split('-')[0], f.split('.')[0], None)]
libs = [l for l in sorted(os.listdir(d)) if os.path.exists(os.path.join(d, l, 'AndroidManifest.xml'))]
old = [l for l in libs if pkg(l).startswith(('android.support', 'android.arch'))]
new = set(); new_attrs = set()
for l in libs:
    if l in old: continue
    for p, tree, es in entries(l):
        for t, n, e in es:
            new.add((t, n))
            if t == 'declare-styleable':
                new_attrs.update(a.get('name') for a in e.findall('attr'))
removed = 0
for l in old:
    for p, tree, es in entries(l):
        if tree is None:
            if (es[0][0], es[0][1]) in new: os.remove(p); removed += 1
            continue
        root = tree.getroot()
        for t, n, e in es:
            if (t, n) in new or (t == 'attr' and n in new_attrs): root.remove(e); removed += 1
            elif t == 'declare-styleable':
                for a in e.findall('attr'):  # keep the reference, drop a second definition
                    if a.get('name') in new_attrs or ('attr', a.get('name')) in new:
                        for k in [k for k in a.attrib if k != 'name']: del a.attrib[k]
                        for c in list(a): a.remove(c)
        tree.write(p, encoding='utf-8', xml_declaration=True)
print(f'dedupe_old: {len(old)} old libraries, {removed} duplicate resources removed')

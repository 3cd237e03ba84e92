#!/usr/bin/env python3
"""Print the packages whose R class is read: by the classes of the AARs (a constant-pool reference
to <pkg>/R$<type> from a class of that AAR whose manifest package is <pkg>) and by the app sources
(`import <pkg>.R`, `<pkg>.R.<type>.<name>`). aapt writes an R for each (--extra-packages).
Usage: r_packages.py AAR_DIR SRC_DIR"""
import io, os, re, sys, zipfile
aar_dir, src = sys.argv[1], sys.argv[2]
pk = set()
for f in sorted(os.listdir(aar_dir)):
    if not f.endswith('.aar'): continue
    with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
        names = z.namelist()
        if 'AndroidManifest.xml' not in names or 'classes.jar' not in names: continue
        m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
        if not m: continue
        needle = m.group(1).replace(b'.', b'/') + b'/R$'
        with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as c:
            if any(needle in c.read(n) for n in c.namelist() if n.endswith('.class')):
                pk.add(m.group(1).decode())
for dp, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            pk.update(re.findall(r'^\s*import\s+([a-z][\w.]*)\.R\s*;?\s*$', t, re.M))
            pk.update(q[:-1] for q in re.findall(r'(?<![\w.])((?:[a-z]\w*\.)+)R\.[a-z]+\.\w', t))
pk.discard('android')
print('\n'.join(sorted(pk)))
